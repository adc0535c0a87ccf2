/*
 * Draws a circular, zoomed copy of a region of a target view around a pointer and glides after
 * that pointer. updatePointer stores the pointer in target-view coordinates and computes a desired
 * center in container coordinates. A Choreographer loop runs only while the view is active and
 * attached to a window, eases the current center toward the desired one and invalidates the view
 * so onDraw repaints. The view is a square 2·radius wide, and moveTo places its top-left corner at
 * the center minus radius.
 */
package com.sydenia;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.Choreographer;
import android.view.View;
import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ranges.RangesKt;

public final class MagnifierView extends View {
    private final Paint borderPaint;
    private final Paint shadowPaint;
    private final Path clipPath;
    private final Rect windowRect;
    private final int[] locationBuffer;

    private ViewGroup targetView;
    private ViewGroup containerView;
    private PointF pointerPosition;
    private float magnification = 2.0f;
    /**
     * The radius is in pixels and, unlike pointerOffset, is not scaled by density. It sets both
     * the measured size and the clip circle.
     */
    private float radius = 80.0f;
    /**
     * Field initializers run after the View constructor, so resources are available here. The
     * default is 50 dp, for example 150 px at density 3.
     */
    private float pointerOffset = dpToPx(50.0f);
    private boolean active;

    /**
     * Desired center in container coordinates. currentCenter is where the glass actually is, and
     * it trails this value while the glass moves.
     */
    private PointF targetCenter;
    private PointF currentCenter;
    private final float followSpeed = 10.0f;

    /**
     * Nanosecond timestamp of the previous frame. A value of 0 means no frame has run since the
     * loop was last started.
     */
    private long lastFrameTime;
    private final Choreographer.FrameCallback frameCallback;

    public MagnifierView(Context context) {
        super(context);

        this.borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setColor(Color.argb(46, 0, 0, 0));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2.0f);

        this.shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shadowPaint.setColor(Color.TRANSPARENT);
        shadowPaint.setShadowLayer(8.0f, 0.0f, 4.0f, Color.argb(51, 0, 0, 0));

        this.clipPath = new Path();
        this.windowRect = new Rect();
        this.locationBuffer = new int[2];

        this.frameCallback = new Choreographer.FrameCallback() {
            @Override
            public void doFrame(long frameTimeNanos) {
                float deltaSeconds;
                // A restarted loop has no previous timestamp, so its first frame assumes one 60 Hz
                // frame instead of the whole gap since the last run.
                if (lastFrameTime == 0) {
                    deltaSeconds = 0.016666668f;
                } else {
                    deltaSeconds = (frameTimeNanos - lastFrameTime) / 1_000_000_000f;
                }
                lastFrameTime = frameTimeNanos;

                // Without a pointer there is nothing to follow, but the loop keeps running while
                // active, so it resumes as soon as a pointer arrives.
                if (pointerPosition != null) {
                    updateCenter(deltaSeconds);
                    invalidate();
                }

                // A Choreographer callback fires only once per post, so it reposts itself. The
                // loop stops when the view is deactivated or loses its window.
                if (active && getWindowToken() != null) {
                    Choreographer.getInstance().postFrameCallback(this);
                }
            }
        };
    }

    private final void hideAndNotify(Function0<Unit> onComplete) {
        setVisibility(View.INVISIBLE);
        if (onComplete != null) {
            onComplete.invoke();
        }
    }

    /**
     * Adds the target's window position and subtracts the container's, converting the pointer into
     * container coordinates. It then offsets the point so the glass does not cover the pointer and
     * clamps it into the visible area. Returns null without a container or a target. A null
     * pointer keeps the previous target center, or uses the container's middle.
     */
    private final PointF computeCenter(PointF targetPoint) {
        ViewGroup root = containerView;
        if (root == null) {
            root = findRootView();
            if (root == null) {
                return null;
            }
        }
        ViewGroup target = targetView;
        if (target == null) {
            return null;
        }

        if (targetPoint == null) {
            return targetCenter != null ? targetCenter : defaultCenter(root);
        } else {
            target.getLocationInWindow(locationBuffer);
            float localTargetX = locationBuffer[0] + targetPoint.x;
            float localTargetY = locationBuffer[1] + targetPoint.y;

            root.getLocationInWindow(locationBuffer);
            float rootOffsetX = locationBuffer[0];
            float rootOffsetY = locationBuffer[1];

            PointF rootPoint = new PointF(localTargetX - rootOffsetX, localTargetY - rootOffsetY);
            RectF clampBounds = computeClampBounds();

            if (clampBounds == null) {
                clampBounds = new RectF(0.0f, 0.0f, root.getWidth(), root.getHeight());
            }

            float clampedX = rootPoint.x;
            float clampedY = rootPoint.y;
            // Worked example: radius 80, offset 50 px and clamp top 92 give a minimum of 130, so a
            // pointer at y = 250 puts the center at y = 120. Nearer the top, the center moves 130
            // px sideways instead.
            float minimum = radius + pointerOffset;

            // Place the magnifier above the pointer, or beside it when there is no room above.
            if (clampedY - minimum > clampBounds.top) {
                clampedX = RangesKt.coerceIn(clampedX, clampBounds.left, clampBounds.right);
                clampedY = RangesKt.coerceIn(clampedY - (radius + pointerOffset), clampBounds.top, clampBounds.bottom);
            } else {
                float centerX = (clampBounds.left + clampBounds.right) / 2f;
                // The center moves right when the pointer is left of the middle and left
                // otherwise, so it always shifts toward the larger side.
                clampedX = RangesKt.coerceIn(clampedX - (clampedX < centerX ? -minimum : minimum), clampBounds.left, clampBounds.right);
                clampedY = RangesKt.coerceIn(clampedY, clampBounds.top, clampBounds.bottom);
            }

            return new PointF(clampedX, clampedY);
        }
    }

    private final PointF defaultCenter(ViewGroup root) {
        return new PointF(root.getWidth() / 2.0f, root.getHeight() / 2.0f);
    }

    private float dpToPx(float value) {
        float density = getResources().getDisplayMetrics().density;
        return value * density;
    }

    private final ViewGroup findRootView() {
        View root = getRootView();
        return root instanceof ViewGroup ? (ViewGroup) root : null;
    }

    /**
     * Maps the window's visible display frame into container coordinates, cuts it to the
     * container's bounds and insets it by radius + 12 so the whole circle and a margin stay
     * visible. Returns null if the container is not laid out yet or the overlap is empty.
     */
    private final RectF computeClampBounds() {
        ViewGroup root = containerView;
        if (root == null) {
            root = findRootView();
            if (root == null) {
                return null;
            }
        }

        if (root.getWidth() == 0 || root.getHeight() == 0) {
            return null;
        }

        root.getWindowVisibleDisplayFrame(windowRect);
        root.getLocationInWindow(locationBuffer);

        float rootX = locationBuffer[0];
        float rootY = locationBuffer[1];
        // For example, a frame top of 80 with the container at window y = 100 gives −20, which the
        // max below raises to 0.
        float windowLeft = windowRect.left - rootX;
        float windowTop = windowRect.top - rootY;
        float windowRight = windowRect.right - rootX;
        float windowBottom = windowRect.bottom - rootY;

        windowLeft = Math.max(0.0f, windowLeft);
        windowTop = Math.max(0.0f, windowTop);
        windowRight = Math.min(root.getWidth(), windowRight);
        windowBottom = Math.min(root.getHeight(), windowBottom);

        if (windowRight <= windowLeft || windowBottom <= windowTop) {
            return null;
        }

        float inset = radius + 12f;
        return new RectF(windowLeft + inset, windowTop + inset, windowRight - inset, windowBottom - inset);
    }

    /**
     * The target is clamped again on every frame, so a change in the visible window area moves the
     * glass even without a new pointer.
     */
    private final void updateCenter(float deltaSeconds) {
        ViewGroup root = containerView;
        if (root == null) {
            root = findRootView();
            if (root == null) {
                return;
            }
        }

        PointF target = targetCenter != null ? targetCenter : defaultCenter(root);
        RectF clampBounds = computeClampBounds();
        if (clampBounds != null) {
            float clampedX = RangesKt.coerceIn(target.x, clampBounds.left, clampBounds.right);
            float clampedY = RangesKt.coerceIn(target.y, clampBounds.top, clampBounds.bottom);
            target = new PointF(clampedX, clampedY);
        }

        // With no current position yet, the glass jumps straight to the target instead of sliding
        // in from an arbitrary point.
        if (currentCenter == null) {
            currentCenter = target;
            moveTo(target);
            return;
        }

        // Frame-rate independent exponential smoothing toward the target center.
        float alpha = 1.0f - (float) Math.exp(-(followSpeed * 2.0f * (float) Math.PI) * Math.max(0.0f, deltaSeconds));
        float newCenterX = currentCenter.x + (target.x - currentCenter.x) * alpha;
        float newCenterY = currentCenter.y + (target.y - currentCenter.y) * alpha;
        currentCenter = new PointF(newCenterX, newCenterY);
        moveTo(currentCenter);
    }

    /**
     * Resetting lastFrameTime makes the first frame of a restarted loop use the default delta.
     */
    private final void updateFrameCallback() {
        if (active && getWindowToken() != null) {
            lastFrameTime = 0L;
            Choreographer.getInstance().postFrameCallback(frameCallback);
        } else {
            Choreographer.getInstance().removeFrameCallback(frameCallback);
        }
    }

    /**
     * X and Y set the view's top-left corner, so subtracting radius centers the 2·radius square on
     * the point.
     */
    private final void moveTo(PointF center) {
        setX(center.x - radius);
        setY(center.y - radius);
    }

    public final void fadeIn() {
        animate().cancel();
        setAlpha(0.0f);
        setVisibility(View.VISIBLE);
        animate()
                .alpha(1.0f)
                .setDuration(200L)
                .withEndAction(null)
                .start();
    }

    /**
     * Forces full visibility and opacity first, so the fade always starts from an opaque view.
     * After 200 ms the view is hidden and onComplete, which may be null, is called.
     */
    public final void fadeOut(Function0<Unit> onComplete) {
        animate().cancel();
        if (getVisibility() != View.VISIBLE) {
            setVisibility(View.VISIBLE);
        }
        if (getAlpha() < 1.0f) {
            setAlpha(1.0f);
        }
        animate()
                .alpha(0.0f)
                .setDuration(200L)
                .withLayer()
                .withEndAction(() -> hideAndNotify(onComplete))
                .start();
    }

    public final boolean getActive() {
        return active;
    }

    public final ViewGroup getContainerView() {
        return containerView;
    }

    public final float getMagnification() {
        return magnification;
    }

    public final float getPointerOffset() {
        return pointerOffset;
    }

    public final float getRadius() {
        return radius;
    }

    public final ViewGroup getTargetView() {
        return targetView;
    }

    /**
     * Until updatePointer is called again, the loop stops moving the glass and onDraw draws
     * nothing.
     */
    public final void clearPositions() {
        pointerPosition = null;
        targetCenter = null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateFrameCallback();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The window token is still set here, so updateFrameCallback would post instead of remove.
        Choreographer.getInstance().removeFrameCallback(frameCallback);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        ViewGroup view = targetView;
        if (view == null) {
            return;
        }
        PointF pointer = pointerPosition;
        if (pointer == null) {
            return;
        }

        // The clip shrinks by half the stroke width so the border stays inside the view. For
        // example, radius 80 with stroke 2 gives clipRadius 79 and diameter 158.
        float inset = borderPaint.getStrokeWidth() / 2.0f;
        float clipRadius = RangesKt.coerceAtLeast(radius - inset, 0.0f);
        float diameter = clipRadius * 2.0f;
        float zoom = Math.max(0.01f, magnification);
        // At zoom 2 this is 158 / 2 / 2 = 39.5, so a 79 px square of the target fills 158 px.
        float pixelRadius = diameter / zoom / 2.0f;
        // Clamps the pointer to the range 39.5 to width − 39.5, for example, so the source square
        // never extends past the target's edges.
        float pointerX = Math.min(Math.max(pointer.x, pixelRadius), view.getWidth() - pixelRadius);
        float pointerY = Math.min(Math.max(pointer.y, pixelRadius), view.getHeight() - pixelRadius);
        RectF sourceRect = new RectF(pointerX - pixelRadius, pointerY - pixelRadius, pointerX + pixelRadius, pointerY + pixelRadius);

        // Nested saves undo the clip and the transform even if drawing the target throws, so the
        // border is drawn unclipped and at the view's own scale.
        int saveCount = canvas.save();
        try {
            clipPath.reset();
            clipPath.addCircle(canvas.getWidth() / 2.0f, canvas.getHeight() / 2.0f, clipRadius, Path.Direction.CW);

            int clipSave = canvas.save();
            canvas.clipPath(clipPath);
            try {
                // The scale works out to the zoom. Translating by the scaled source origin before
                // scaling maps the source square's top-left corner to the canvas origin.
                float scale = diameter / sourceRect.width();
                canvas.translate((-sourceRect.left) * scale, (-sourceRect.top) * scale);
                canvas.scale(scale, scale);
                // Hide this view while drawing the target so it does not appear inside itself.
                if (getVisibility() == View.VISIBLE) {
                    setVisibility(View.INVISIBLE);
                    view.draw(canvas);
                    setVisibility(View.VISIBLE);
                } else {
                    view.draw(canvas);
                }

            } finally {
                canvas.restoreToCount(clipSave);
            }
        } finally {
            canvas.restoreToCount(saveCount);
        }

        canvas.drawCircle(getWidth() / 2.0f, getHeight() / 2.0f, clipRadius, borderPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size ignores the parent's constraints and depends only on radius, which is why
        // setRadius requests a layout.
        int size = (int) (radius * 2f);
        setMeasuredDimension(size, size);
    }

    /**
     * The pointer is in target-view coordinates. A null pointer keeps the last target center.
     */
    public final void updatePointer(PointF pointer) {
        pointerPosition = pointer;
        targetCenter = computeCenter(pointer);
    }

    /**
     * Activating snaps the glass to the computed center, or to the container's middle, so the
     * eased motion starts from the right place.
     */
    public final void setActive(boolean value) {
        active = value;
        if (value) {
            ViewGroup root = containerView;
            if (root == null) {
                root = findRootView();
            }
            if (root != null) {
                PointF center = computeCenter(pointerPosition);
                if (center == null) {
                    center = defaultCenter(root);
                }
                currentCenter = center;
                moveTo(center);
            }
        }
        updateFrameCallback();
    }

    public final void setContainerView(ViewGroup view) {
        containerView = view;
    }

    /**
     * Values below 1 are raised to 1, so the glass never shows content smaller than it is.
     */
    public final void setMagnification(float value) {
        magnification = Math.max(1.0f, value);
        invalidate();
    }

    /**
     * The offset takes effect on the next updatePointer or setActive, where the center is
     * computed.
     */
    public final void setPointerOffset(float value) {
        pointerOffset = value;
        invalidate();
    }

    public final void setRadius(float value) {
        radius = value;
        requestLayout();
        invalidate();
    }

    public final void setTargetView(ViewGroup value) {
        targetView = value;
        if (active) {
            invalidate();
        }
    }
}
