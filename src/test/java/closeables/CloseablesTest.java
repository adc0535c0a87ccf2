/*
 * Exercises CloseableRegistry's keyed closeables: replacing a key closes the old value, closeAll
 * closes each once and makes later additions close at once, and a failing close surfaces wrapped.
 * Also checks KeyExtensionsKt.getKey.
 */
package closeables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.jvm.JvmClassMappingKt;

import org.junit.Test;

public class CloseablesTest {

    @Test
    public void replacedCloseableIsClosedAndTheNewOneKept() {
        CloseableRegistry registry = new CloseableRegistry();
        AtomicInteger first = new AtomicInteger();
        AutoCloseable second = () -> { };
        // A method reference to incrementAndGet serves as an AutoCloseable that counts its closes.
        registry.addCloseable("key", first::incrementAndGet);
        registry.addCloseable("key", second);
        // Adding under a taken key closed the first value exactly once.
        assertEquals(1, first.get());
        assertSame(second, registry.getCloseable("key"));
    }

    @Test
    public void closeAllClosesEachOnceAndLaterAdditionsAtOnce() {
        CloseableRegistry registry = new CloseableRegistry();
        AtomicInteger closes = new AtomicInteger();
        registry.addCloseable("a", closes::incrementAndGet);
        registry.addCloseable("b", closes::incrementAndGet);
        registry.closeAll();
        // The second closeAll finds nothing left to close, so the count stays at 2.
        registry.closeAll();
        assertEquals(2, closes.get());

        registry.addCloseable("late", closes::incrementAndGet);
        // Added after closeAll, it is closed during addCloseable itself: 2 + 1 = 3.
        assertEquals(3, closes.get());
    }

    @Test
    public void failingCloseSurfacesAsRuntimeException() {
        CloseableRegistry registry = new CloseableRegistry();
        IOException failure = new IOException("broken");
        registry.addCloseable("key", () -> { throw failure; });
        // The checked IOException comes back as the cause of a RuntimeException.
        RuntimeException thrown = assertThrows(RuntimeException.class, registry::closeAll);
        assertSame(failure, thrown.getCause());
    }

    @Test
    public void getKeyReturnsTheQualifiedClassName() {
        assertEquals("closeables.CloseablesTest", KeyExtensionsKt.getKey(JvmClassMappingKt.getKotlinClass(CloseablesTest.class)));
        // A null class throws NullPointerException rather than yielding a key.
        assertThrows(NullPointerException.class, () -> KeyExtensionsKt.getKey(null));
    }
}
