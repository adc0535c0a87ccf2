/*
 * Single callback through which ContextRegistry hands over the attached Context.
 */
package appcontext;

import android.content.Context;

/**
 * Told by ContextRegistry when the context is attached, or at once when it already is.
 */
public interface ContextListener {
    void onContextReady(Context context);
}
