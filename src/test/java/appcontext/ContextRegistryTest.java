/*
 * Checks that ContextRegistry tells listeners added before attachContext, tells later ones at
 * once, and tells none added after clearContext.
 */
package appcontext;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.ContextWrapper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ContextRegistryTest {

    @Test
    public void listenersAreToldOnAttachAndLateOnesAtOnceButNotOnClear() {
        ContextRegistry registry = new ContextRegistry();
        // A ContextWrapper around null is enough, since only identity is compared.
        Context context = new ContextWrapper(null);
        List<Context> early = new ArrayList<>();
        List<Context> late = new ArrayList<>();
        registry.addListener(early::add);

        registry.attachContext(context);
        assertEquals(List.of(context), early);

        registry.addListener(late::add);
        assertEquals(List.of(context), late);

        registry.clearContext();
        // Both lists still hold one entry: clearing told nobody, and this listener was not called
        // again.
        registry.addListener(late::add);
        assertEquals(List.of(context), early);
        assertEquals(List.of(context), late);
    }
}
