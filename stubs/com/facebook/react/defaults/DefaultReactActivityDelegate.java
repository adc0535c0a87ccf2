// Stand-in for React Native 0.81 (com.facebook.react:react-android), which no registry here serves:
// a delegate told at construction whether Fabric is on.
package com.facebook.react.defaults;

import com.facebook.react.ReactActivity;
import com.facebook.react.ReactActivityDelegate;

public class DefaultReactActivityDelegate extends ReactActivityDelegate {
  private final boolean fabricEnabled;

  public DefaultReactActivityDelegate(
      ReactActivity activity, String mainComponentName, boolean fabricEnabled) {
    super(activity, mainComponentName);
    this.fabricEnabled = fabricEnabled;
  }

  @Override
  public boolean isFabricEnabled() {
    return fabricEnabled;
  }
}
