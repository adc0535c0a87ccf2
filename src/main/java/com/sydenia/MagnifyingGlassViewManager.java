/*
 * Creates one new view per React element and routes six props to it, with each setter checking the
 * view for null before delegating.
 */
package com.sydenia;

import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;

import kotlin.jvm.internal.Intrinsics;

/**
 * Exposes MagnifyingGlassView to React Native under the name returned by getName(). Each setter
 * forwards one prop value to the view.
 */
public final class MagnifyingGlassViewManager extends SimpleViewManager<MagnifyingGlassView> {

    @Override
    public String getName() {
        // This name must match the component name used on the JavaScript side.
        return "MagnifyingGlassView";
    }

    @ReactProp(name = "pointerOffset")
    public final void setPointerOffset(MagnifyingGlassView view, float offset) {
        Intrinsics.checkNotNullParameter(view, "view");
        view.setPointerOffsetDp(offset);
    }

    /**
     * With the NaN default, an unset or removed pointerX reaches the view as NaN rather than 0.
     */
    @ReactProp(name = "pointerX", defaultFloat = Float.NaN)
    public final void setPointerX(MagnifyingGlassView view, float x) {
        Intrinsics.checkNotNullParameter(view, "view");
        view.setPointerX(x);
    }

    /**
     * pointerY uses the same NaN default, so each coordinate can be absent on its own.
     */
    @ReactProp(name = "pointerY", defaultFloat = Float.NaN)
    public final void setPointerY(MagnifyingGlassView view, float y) {
        Intrinsics.checkNotNullParameter(view, "view");
        view.setPointerY(y);
    }

    /**
     * No default is declared, so a removed magnifierRadius is passed as 0.
     */
    @ReactProp(name = "magnifierRadius")
    public final void setRadius(MagnifyingGlassView view, float radius) {
        Intrinsics.checkNotNullParameter(view, "view");
        view.setMagnifierRadiusDp(radius);
    }

    /**
     * An unset or removed visible prop is passed as false.
     */
    @ReactProp(name = "visible", defaultBoolean = false)
    public final void setVisible(MagnifyingGlassView view, boolean visible) {
        Intrinsics.checkNotNullParameter(view, "view");
        view.setVisible(visible);
    }

    @ReactProp(name = "magnifierZoom")
    public final void setZoom(MagnifyingGlassView view, float zoom) {
        Intrinsics.checkNotNullParameter(view, "view");
        view.setMagnifierZoom(zoom);
    }

    @Override
    protected MagnifyingGlassView createViewInstance(ThemedReactContext reactContext) {
        Intrinsics.checkNotNullParameter(reactContext, "reactContext");
        return new MagnifyingGlassView(reactContext);
    }
}
