// Stand-in for React Native 0.81 (com.facebook.react:react-android), which no registry here serves:
// a Context that knows the current activity, from the host's resume to its destroy.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class ReactContext extends ContextWrapper {
  private volatile Activity currentActivity;

  public ReactContext(Context base) {
    super(base);
  }

  public Activity getCurrentActivity() {
    return currentActivity;
  }

  public void onHostResume(Activity activity) {
    // Only stores the activity; React Native's context also notifies lifecycle listeners.
    currentActivity = activity;
  }

  public void onHostDestroy() {
    currentActivity = null;
  }
}
