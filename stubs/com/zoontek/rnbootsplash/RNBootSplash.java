// Stand-in for react-native-bootsplash, whose init needs its own resources and the React Native
// runtime, neither of which is here: it applies the boot theme.
package com.zoontek.rnbootsplash;

import android.app.Activity;

public final class RNBootSplash {
  private RNBootSplash() {}

  public static void init(Activity activity, int themeResId) {
    activity.setTheme(themeResId);
  }
}
