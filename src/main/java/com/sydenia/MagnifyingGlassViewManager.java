package com.sydenia;

import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;

import e8.l_2;

/**
 * Exposes MagnifierView2 to React Native under the name returned by getName(). Each setter
 * forwards one prop value to the view.
 */
public final class MagnifyingGlassViewManager extends SimpleViewManager<MagnifierView2> {

    @Override
    public String getName() {
        return "MagnifyingGlassView";
    }

    @K4.a_2(name = "pointerOffset")
    public final void setPointerOffset(MagnifierView2 view, float offset) {
        l_2.f(view, "view");
        view.setPointerOffsetDp(offset);
    }

    @K4.a_2(name = "pointerX", defaultFloat = Float.NaN)
    public final void setPointerX(MagnifierView2 view, float x) {
        l_2.f(view, "view");
        view.setPointerX(x);
    }

    @K4.a_2(name = "pointerY", defaultFloat = Float.NaN)
    public final void setPointerY(MagnifierView2 view, float y) {
        l_2.f(view, "view");
        view.setPointerY(y);
    }

    @K4.a_2(name = "magnifierRadius")
    public final void setRadius(MagnifierView2 view, float radius) {
        l_2.f(view, "view");
        view.setMagnifierRadiusDp(radius);
    }

    @K4.a_2(name = "visible", defaultBoolean = false)
    public final void setVisible(MagnifierView2 view, boolean visible) {
        l_2.f(view, "view");
        view.setVisible(visible);
    }

    @K4.a_2(name = "magnifierZoom")
    public final void setZoom(MagnifierView2 view, float zoom) {
        l_2.f(view, "view");
        view.setMagnifierZoom(zoom);
    }

    @Override
    protected MagnifierView2 createViewInstance(ThemedReactContext reactContext) {
        l_2.f(reactContext, "reactContext");
        // A new view is created for each component instance, and the manager keeps no view state.
        return new MagnifierView2(reactContext);
    }
}
