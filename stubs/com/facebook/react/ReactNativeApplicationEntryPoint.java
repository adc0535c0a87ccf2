// Stand-in for React Native 0.81 (com.facebook.react:react-android), which no registry here serves:
// loading React Native turns on the new architecture.
package com.facebook.react;

import android.content.Context;

import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint;

public final class ReactNativeApplicationEntryPoint {
  private ReactNativeApplicationEntryPoint() {}

  public static void loadReactNative(Context context) {
    // The context is ignored here; React Native's version also initializes SoLoader with it.
    DefaultNewArchitectureEntryPoint.load();
  }
}
