/*
 * A bare View with only the context constructor, so drawing, layout and touch follow View's
 * defaults.
 */
package com.gardalor;

import android.content.Context;
import android.view.View;

/**
 * The view GardaLorViewManager creates. Object capture is not implemented on Android, so it shows
 * nothing of its own.
 */
public final class GardaLorView extends View {
    public GardaLorView(Context context) {
        super(context);
    }
}
