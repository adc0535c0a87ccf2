/*
 * Starts MainActivity, finds the keep-awake module through the React host by its registered name,
 * and checks the window's keep-screen-on flag after activate, after deactivate, and after the
 * activity is destroyed.
 */
package com.braritra.keepawake;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.WindowManager;

import com.facebook.react.ReactHost;
import com.zenrilin.homebyme.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class KCKeepAwakeTest {

  @Test
  public void activateKeepsTheScreenOnAndDeactivateLetsItGo() {
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    ReactHost host = controller.get().getReactActivityDelegate().getReactHost();
    NativeKCKeepAwakeSpec keepAwake = (NativeKCKeepAwakeSpec) host.getNativeModules().get("ReactNativeKCKeepAwake");

    keepAwake.activate();
    // Drains the main looper so any flag change queued by activate has run before the check.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, keepScreenOn(controller.get()));

    keepAwake.deactivate();
    shadowOf(Looper.getMainLooper()).idle();
    // With the flag cleared, the mask gives 0.
    assertEquals(0, keepScreenOn(controller.get()));

    // Once the activity is gone there is no current activity, and both calls do nothing.
    controller.pause().stop().destroy();
    keepAwake.activate();
    keepAwake.deactivate();
    shadowOf(Looper.getMainLooper()).idle();
    // Still 0: with no current activity, activate set nothing.
    assertEquals(0, keepScreenOn(controller.get()));
  }

  private static int keepScreenOn(MainActivity activity) {
    // Masks the window flags down to the one bit under test, giving either that flag's value or 0.
    return activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
  }
}
