/*
 * Mounts a MagnifyingGlassView from the host's view manager inside the React root of a running
 * MainActivity, then drives it with props as JavaScript would and steps the clock frame by frame.
 * Each test finds the MagnifierView among the window root's children and checks where it lands,
 * how it fades, that settings arrive converted to px, that detaching removes it, and what it
 * draws. Positions are in px at xhdpi, so prop values double.
 */
package com.sydenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.react.ReactHost;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;
import com.zenrilin.homebyme.MainActivity;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

/** At xhdpi one dp is two px. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class MagnifyingGlassTest {
  private ViewManager<MagnifyingGlassView> manager;
  private MagnifyingGlassView view;
  private ViewGroup windowRoot;
  private ViewGroup reactRoot;
  private ActivityController<MainActivity> controller;

  @Before
  @SuppressWarnings("unchecked")
  public void startAppAndMountTheView() {
    controller = Robolectric.buildActivity(MainActivity.class).setup();
    MainActivity activity = controller.get();
    // Frames come at 60 Hz as the clock moves, rather than at once: the magnifier asks for every frame.
    ShadowChoreographer.setPaused(true);
    ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
    ReactHost host = activity.getReactActivityDelegate().getReactHost();
    manager = host.getViewManagers().get("MagnifyingGlassView");
    view = manager.createView(new ThemedReactContext(host.getCurrentReactContext(), activity));
    windowRoot = (ViewGroup) activity.getWindow().getDecorView();
    // The React root is the first child of the content view; adding the view there attaches it,
    // which puts the magnifier in the decor view.
    reactRoot = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    reactRoot.addView(view);
  }

  @Test
  public void showsAboveThePointerAndFadesIn() {
    // visible comes first, because pointer props sent while hidden are dropped.
    setProps("visible", true, "pointerX", 100.0, "pointerY", 300.0);
    MagnifierView magnifier = magnifier();
    assertSame(windowRoot, magnifier.getParent());
    // 256 ms of frames lets the fade-in complete.
    frames(250);
    assertEquals(View.VISIBLE, magnifier.getVisibility());
    assertEquals(1f, magnifier.getAlpha(), 0f);
    // Default radius 80 dp and pointer offset 50 dp: the center is 260 dp (520 px) above the pointer.
    assertEquals(320, magnifier.getWidth());
    // Width is twice the 160 px radius; the 100 dp pointer x is 200 px, and half the width is 160.
    assertEquals(200f, magnifier.getX() + 160, 0.5f);
    // The 300 dp pointer y is 600 px; the 160 px radius plus the 100 px offset puts the center at
    // 340.
    assertEquals(600f - 260f, magnifier.getY() + 160, 0.5f);
  }

  @Test
  public void followsANewPointerPartOfTheWayEachFrame() {
    setProps("visible", true, "pointerX", 100.0, "pointerY", 300.0);
    frames(250);
    // 350 dp is 700 px, so the target center moves to 700 - 260 = 440.
    setProps("pointerY", 350.0);
    frames(20);
    float centerY = magnifier().getY() + 160;
    // Partway between the old center at 340 and the new target at 440.
    assertTrue(centerY > 340 && centerY < 440);
    frames(1000);
    assertEquals(440f, magnifier().getY() + 160, 0.5f);
  }

  @Test
  public void radiusZoomAndOffsetReachTheMagnifier() {
    // Radius 50 dp is 100 px and offset 20 dp is 40 px.
    setProps("visible", true, "magnifierRadius", 50.0, "magnifierZoom", 0.5, "pointerOffset", 20.0,
        "pointerX", 100.0, "pointerY", 300.0);
    frames(250);
    MagnifierView magnifier = magnifier();
    assertEquals(200, magnifier.getWidth());
    // The test expects a zoom of 0.5 to reach the magnifier as 1.
    assertEquals(1f, magnifier.getMagnification(), 0f);
    assertEquals(40f, magnifier.getPointerOffset(), 0f);
    // The center sits 100 + 40 px above the 600 px pointer.
    assertEquals(600f - 140f, magnifier.getY() + 100, 0.5f);
  }

  @Test
  public void noPointerOrNotVisibleFadesOut() {
    setProps("visible", true, "pointerX", 100.0, "pointerY", 300.0);
    frames(250);
    MagnifierView magnifier = magnifier();
    // A removed prop clears pointerX, and with one coordinate missing the magnifier fades out.
    setProps("pointerX", null);
    frames(250);
    assertEquals(View.INVISIBLE, magnifier.getVisibility());

    // pointerY was kept, so a new x alone brings the magnifier back.
    setProps("pointerX", 120.0);
    frames(250);
    assertEquals(View.VISIBLE, magnifier.getVisibility());
    setProps("visible", false);
    frames(250);
    assertEquals(View.INVISIBLE, magnifier.getVisibility());
  }

  @Test
  public void detachingTheViewOrClosingTheActivityRemovesTheMagnifier() {
    setProps("visible", true, "pointerX", 100.0, "pointerY", 300.0);
    MagnifierView magnifier = magnifier();
    // Removal is posted on detach, so one frame must run before the parent is null.
    reactRoot.removeView(view);
    frames(16);
    assertNull(magnifier.getParent());

    reactRoot.addView(view);
    // Reattaching adds the magnifier back at once.
    assertSame(windowRoot, magnifier.getParent());
    // Destroying detaches the whole window; the posted removal still takes the magnifier out.
    controller.pause().stop().destroy();
    frames(16);
    assertNull(magnifier.getParent());
  }

  @Test
  public void drawsTheContentUnderThePointerEnlargedInABorderedCircle() {
    View mark = new View(reactRoot.getContext());
    mark.setBackgroundColor(Color.GREEN);
    reactRoot.addView(mark, new FrameLayout.LayoutParams(20, 20));
    // The 20 px square spans 190 to 210 px in x and 590 to 610 px in y, centered on the pointer at
    // 200, 600 px.
    mark.setX(190);
    mark.setY(590);
    setProps("visible", true, "pointerX", 100.0, "pointerY", 300.0);
    frames(250);

    MagnifierView magnifier = magnifier();
    Bitmap drawn = Bitmap.createBitmap(magnifier.getWidth(), magnifier.getHeight(), Bitmap.Config.ARGB_8888);
    magnifier.draw(new Canvas(drawn));
    // The decor view's plain background color is what shows outside the mark.
    int background = ((ColorDrawable) windowRoot.getBackground()).getColor();
    // The 20 px mark, zoomed 2x, covers 40 px about the center: 15 px out is still the mark.
    assertEquals(Color.GREEN, drawn.getPixel(160, 160));
    assertEquals(Color.GREEN, drawn.getPixel(175, 160));
    // 30 px out is past the 20 px half-width of the zoomed mark.
    assertEquals(background, drawn.getPixel(190, 160));
    // The last column, 319, lies on the circle's rim, which is drawn in another color.
    assertNotEquals(background, drawn.getPixel(160 + 159, 160));
    // The corner lies outside the circle and stays fully transparent.
    assertEquals(0, Color.alpha(drawn.getPixel(2, 2)));
  }

  private MagnifierView magnifier() {
    for (int i = 0; i < windowRoot.getChildCount(); i++) {
      if (windowRoot.getChildAt(i) instanceof MagnifierView) {
        return (MagnifierView) windowRoot.getChildAt(i);
      }
    }
    throw new AssertionError("no magnifier in the window");
  }

  /** Props as JS sends them, in order; a null prop is one that JS removed. */
  private void setProps(Object... namesAndValues) {
    // Insertion order is kept because the view's setters depend on it, as with visible before
    // pointer values.
    Map<String, Object> props = new LinkedHashMap<>();
    for (int i = 0; i < namesAndValues.length; i += 2) {
      props.put((String) namesAndValues[i], namesAndValues[i + 1]);
    }
    manager.updateProperties(view, props);
  }

  /** Lets the clock run frame by frame, as a display would. */
  private static void frames(long millis) {
    // Steps 16 ms at a time, rounding up: frames(250) runs 16 steps, 256 ms, and frames(16) runs
    // one.
    for (long elapsed = 0; elapsed < millis; elapsed += 16) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }
  }
}
