/*
 * Tracks AutoCloseable resources by string key and closes them together; once closeAll has run,
 * anything added is closed at once instead of stored. Map access goes through a private lock,
 * while the volatile closed flag is read without it. Failures while closing surface as a
 * RuntimeException wrapping the original exception.
 */
package closeables;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class CloseableRegistry
{

    private final SyncLock lock = new SyncLock();
    private final Map<String, AutoCloseable> closeables = new LinkedHashMap<>();
    private final Set<AutoCloseable> closeableSet = new LinkedHashSet<>();
    private volatile boolean closed;

    public static final void closeOne(CloseableRegistry registry, AutoCloseable closeable) {
        registry.closeAndWrap(closeable);
    }

    public static final Set getCloseableSet(CloseableRegistry registry) {
        return registry.closeableSet;
    }

    public static final Map getCloseableMap(CloseableRegistry registry) {
        return registry.closeables;
    }

    /**
     * Null is ignored, so callers can pass an absent previous value without checking.
     */
    private void closeAndWrap(AutoCloseable closeable) {
        if (closeable != null) {
            try {
                CloseableCloser.close(closeable);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    public final void addCloseable(String key, AutoCloseable closeable) {

        if (closed) {
            closeAndWrap(closeable);
            return;
        }

        AutoCloseable previous;
        synchronized (lock) {

            // put returns whatever was stored under this key, or null if nothing was, so the new
            // value is in place before the old one is closed.
            previous = closeables.put(key, closeable);
        }
        // The replaced closeable is closed outside the lock
        closeAndWrap(previous);
    }

    public final void closeAll() {

        if (closed) return;

        closed = true;

        synchronized (lock) {

            for (AutoCloseable c : closeables.values()) {

                closeOne(this, c);
            }

            for (AutoCloseable c : closeableSet) {

                closeOne(this, c);
            }

            // Only the set is cleared; the map keeps its entries after they are closed.
            closeableSet.clear();
        }
    }

    public final AutoCloseable getCloseable(String key) {

        synchronized (lock) {

            return closeables.get(key);
        }
    }
}
