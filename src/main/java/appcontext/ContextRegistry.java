/*
 * Keeps one shared Context and tells listeners when it is attached; a listener added while a
 * context is held is called at once and then kept for later attachments.
 */
package appcontext;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ContextRegistry {
    private final Set<ContextListener> listeners = new CopyOnWriteArraySet<>();

    private volatile Context appContext;

    public final void addListener(ContextListener listener) {
        // Read once into a local, so a concurrent clearContext cannot null it between the check
        // and the call.
        Context ctx = appContext;
        if (ctx != null) {
            listener.onContextReady(ctx);
        }

        listeners.add(listener);
    }

    public final void clearContext() {
        appContext = null;
    }

    public final void attachContext(Context context) {
        appContext = context;

        for (ContextListener listener : listeners) {
            listener.onContextReady(context);
        }
    }
}
