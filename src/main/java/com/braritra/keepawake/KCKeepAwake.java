/*
 * Turns the keep-screen-on window flag on and off for JavaScript. Both activate and deactivate go
 * through setKeepScreenOn, which posts the flag change to the current activity's UI thread, so the
 * change may land after the call returns.
 */
package com.braritra.keepawake;

import android.app.Activity;
import android.view.WindowManager;

import com.facebook.react.bridge.ReactApplicationContext;

/**
 * Keeps the screen of the current activity on while JavaScript asks for it. Without a current
 * activity both calls do nothing.
 */
public final class KCKeepAwake extends NativeKCKeepAwakeSpec {

  public KCKeepAwake(ReactApplicationContext context) {
    super(context);
  }

  @Override
  public void activate() {
    setKeepScreenOn(true);
  }

  @Override
  public void deactivate() {
    setKeepScreenOn(false);
  }

  private void setKeepScreenOn(boolean keepOn) {
    // Looked up on each call, so the flag goes to whichever activity is current at that moment.
    final Activity activity = getCurrentActivity();
    if (activity == null) {
      return;
    }
    // Window flags may only change on the UI thread.
    activity.runOnUiThread(() -> {
      if (keepOn) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
      } else {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
      }
    });
  }
}
