package com.gardalor;

import android.view.View;

import com.facebook.react.uimanager.SimpleViewManager;

/**
 * Subclasses must implement every command and prop setter below; each takes a GardaLorView,
 * not the generic T the manager creates.
 */
public abstract class GardaLorViewManagerSpec<T extends View> extends SimpleViewManager<T> {
    public abstract void cancel(GardaLorView view);

    public abstract void finish(GardaLorView view);

    public abstract void pause(GardaLorView view);

    public abstract void requestImageCapture(GardaLorView view);

    public abstract void resetDetection(GardaLorView view);

    public abstract void resume(GardaLorView view);

    public abstract void setHideObjectReticle(GardaLorView view, boolean hideObjectReticle);

    public abstract void startCapturing(GardaLorView view);

    public abstract void startDetecting(GardaLorView view);
}
