/*
 * Hosts a MagnifierView in the window's root view and feeds it the pointer, radius, zoom and
 * offset set from JavaScript, while letting every touch pass through. Attaching picks the
 * container, adds the magnifier once and pushes the stored configuration through refreshMagnifier;
 * detaching posts its removal. Setters keep each dp value beside its px conversion and forward it
 * only while attached. Pointer and visibility changes end in updateMagnifier, which fades the
 * magnifier in when visible with both coordinates set, and otherwise calls hideMagnifier, which
 * deactivates it only after the fade.
 */
package com.sydenia;

import kotlin.Unit;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.facebook.react.uimanager.PixelUtil;
import com.facebook.react.views.view.ReactViewGroup;

/**
 * MagnifyingGlassView delegates magnification rendering to MagnifierView and hosts it
 * in the root view of the window.
 *
 * MagnifyingGlassView delegates:
 *  - pointer updates (setPointerX/Y)
 *  - magnifier size & zoom (setMagnifierRadiusDp / setMagnifierZoom)
 *  - visibility
 *
 * MagnifyingGlassView manages attach/detach and z-order of the hosted MagnifierView.
 */
public final class MagnifyingGlassView extends ReactViewGroup {

    /**
     * Hosted in the window's root view rather than as a child of this view, so it can draw over
     * everything.
     */
    private final MagnifierView magnifier;

    /**
     * Starts false, so pointer coordinates sent before setVisible(true) are dropped.
     */
    private boolean visible;
    /**
     * Finger position in px, or null when unset or cleared with NaN; the magnifier shows only when
     * both are non-null.
     */
    private Float pointerX;
    private Float pointerY;

    /**
     * The group the magnifier was added to on attach; null while detached or when no ViewGroup was
     * found.
     */
    private ViewGroup containerView;

    /**
     * Kept together with the px field below, which is the value refreshMagnifier sends; 80 dp is
     * 160 px at xhdpi.
     */
    private float magnifierRadiusDp = 80f;
    private float magnifierRadiusPx = PixelUtil.toPixelFromDIP(80.0);

    /**
     * Likewise paired with its px value; 50 dp is 100 px at xhdpi.
     */
    private float pointerOffsetDp = 50f;
    private float pointerOffsetPx = PixelUtil.toPixelFromDIP(50f);

    /**
     * Passed to MagnifierView as a plain factor, with no unit conversion.
     */
    private float magnifierZoom = 2f;

    /**
     * Checked by every setter before touching the magnifier, and by the posted removal in
     * onDetachedFromWindow, so a reattach before that post runs keeps the magnifier in place.
     */
    private boolean attached;

    public MagnifyingGlassView(Context context) {
        super(context);
        // Created once and reused across every attach and detach of this view.
        magnifier = new MagnifierView(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never intercepts, so child views still receive every gesture.
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Children still get the event, but returning false lets views beneath this one handle it
        // as well.
        super.dispatchTouchEvent(ev);

        // Không bao giờ chặn event
        return false;
    }

    // Không bao giờ chặn touch
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;

        // Prefers the root view so the magnifier covers the whole window, falls back to the direct
        // parent, and may end up null.
        View rootView = getRootView();
        ViewGroup group = null;
        if (rootView instanceof ViewGroup) {
            group = (ViewGroup) rootView;
        } else {
            ViewParent parent = getParent();
            if (parent instanceof ViewGroup) {
                group = (ViewGroup) parent;
            }
        }
        containerView = group;
        // Target and container both get the same group, which may be null, on every attach.
        magnifier.setTargetView(containerView);
        magnifier.setContainerView(containerView);

        // Added only once; it starts invisible and inactive until both pointer coordinates arrive,
        // with high elevation to draw above siblings.
        if (magnifier.getParent() == null && containerView != null) {
            containerView.addView(magnifier, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            magnifier.setVisibility(View.INVISIBLE);
            magnifier.setActive(false);
            magnifier.setElevation(1000f);
        }

        // Pushes radius, zoom and offset, including values set while detached.
        refreshMagnifier();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cleared before the post below, so the posted check sees false unless the view is
        // attached again first; in that case the magnifier stays, and that attach's getParent
        // check keeps it from being added twice.
        attached = false;
        // Removed from whatever parent holds it, so the next attach adds it again. The removal waits
        // for the detach pass to end: when the whole window goes, the root is still walking its
        // children and must not lose one.
        ViewParent parent = magnifier.getParent();
        if (parent instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) parent;
            group.post(() -> {
                if (!attached) group.removeView(magnifier);
            });
        }
        containerView = null;
    }

    /** ---------- Public API ---------- */

    public float getMagnifierRadiusDp() {
        return magnifierRadiusDp;
    }

    public float getMagnifierZoom() {
        return magnifierZoom;
    }

    public float getPointerOffsetDp() {
        return pointerOffsetDp;
    }

    public void setMagnifierRadiusDp(float dp) {
        magnifierRadiusDp = dp;
        // For example, 50 dp becomes 100 px at xhdpi; only the px value reaches the magnifier.
        magnifierRadiusPx = PixelUtil.toPixelFromDIP(dp);
        // While detached, only the fields change; onAttachedToWindow applies them through
        // refreshMagnifier.
        if (attached) refreshMagnifier();
    }

    public void setMagnifierZoom(float zoom) {
        magnifierZoom = zoom;
        if (attached) refreshMagnifier();
    }

    public void setPointerOffsetDp(float dp) {
        pointerOffsetDp = dp;
        pointerOffsetPx = PixelUtil.toPixelFromDIP(dp);
        if (attached) {
            applyPointerOffset();
            // updateMagnifier then re-sends the current pointer, or hides the magnifier if a
            // coordinate is missing.
            updateMagnifier();
        }
    }

    public void setPointerX(float xPx) {
        // Ignored while hidden, so the previous coordinates are kept and reused when
        // setVisible(true) is called.
        if (!visible) return;

        // NaN clears the coordinate, which hides the magnifier; other values are converted with
        // PixelUtil.toPixelFromDIP.
        pointerX = Float.isNaN(xPx) ? null : Float.valueOf(PixelUtil.toPixelFromDIP(xPx));
        // Runs even when only one coordinate is set so far; updateMagnifier waits for both.
        updateMagnifier();
    }

    public void setPointerY(float yPx) {
        if (!visible) return;

        pointerY = Float.isNaN(yPx) ? null : Float.valueOf(PixelUtil.toPixelFromDIP(yPx));
        updateMagnifier();
    }

    public void setVisible(boolean v) {
        // Stored before either branch so updateMagnifier reads the new value; setVisible(true)
        // reuses the coordinates kept while hidden.
        visible = v;
        // Fades out only when active; otherwise updateMagnifier decides whether to show or hide.
        if (!v && magnifier.getActive()) {
            hideMagnifier();
        } else {
            updateMagnifier();
        }
    }

    /** ---------- Internal helpers ---------- */

    private void updateMagnifier() {
        // Read once into locals, which are unboxed for the PointF below.
        Float px = pointerX;
        Float py = pointerY;

        // ✅ Ngón tay không chạm => tắt
        if (!visible || px == null || py == null) {
            // Both coordinates are required; one missing is treated as no touch.
            if (magnifier.getActive()) hideMagnifier();
            return;
        }

        // ✅ Truyền trực tiếp raw pixel
        PointF fingerPx = new PointF(px, py);

        // The pointer is sent on every update, whether or not the magnifier is already showing.
        magnifier.updatePointer(fingerPx);

        // ✅ Hiện lên nếu cần
        if (magnifier.getVisibility() != View.VISIBLE || !magnifier.getActive()) {
            // Activation comes before the fade-in, and bringing the magnifier to the front of its
            // parent keeps views added to the root later from covering it.
            magnifier.setActive(true);
            magnifier.fadeIn();
            ViewParent parent = magnifier.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).bringChildToFront(magnifier);
            }
        }
    }

    private void applyPointerOffset() {
        magnifier.setPointerOffset(pointerOffsetPx);
    }

    private void refreshMagnifier() {
        // Provide config to MagnifierView
        magnifier.setRadius(magnifierRadiusPx);
        magnifier.setMagnification(magnifierZoom);
        // The offset is sent here as well, so all three settings reach the magnifier together.
        applyPointerOffset();
        // Ensure geometry recalculated
        if (magnifier.getMeasuredWidth() == 0 || magnifier.getMeasuredHeight() == 0) {
            // Layout is requested only while either measured dimension is still zero, as before
            // the magnifier's first layout pass.
            magnifier.requestLayout();
        }
    }

    private void hideMagnifier() {
        magnifier.fadeOut(() -> {
            // Positions are cleared and the magnifier is deactivated only after the fade has
            // finished.
            magnifier.clearPositions();
            magnifier.setActive(false);
            // fadeOut takes a Kotlin function, so the callback must return Unit.INSTANCE.
            return Unit.INSTANCE;
        });
    }
}
