// Stand-in for React Native 0.81 (com.facebook.react:react-android), which no registry here serves:
// dp to px by the display's density.
package com.facebook.react.uimanager;

import android.content.res.Resources;

public final class PixelUtil {
  private PixelUtil() {}

  public static float toPixelFromDIP(float value) {
    // Uses the system's density, not React Native's window display metrics.
    return value * Resources.getSystem().getDisplayMetrics().density;
  }

  public static float toPixelFromDIP(double value) {
    return toPixelFromDIP((float) value);
  }
}
