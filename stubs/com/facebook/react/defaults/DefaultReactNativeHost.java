// Stand-in for React Native 0.81 (com.facebook.react:react-android), which no registry here serves:
// a ReactNativeHost with the new-architecture switch.
package com.facebook.react.defaults;

import android.app.Application;

import com.facebook.react.ReactNativeHost;

public abstract class DefaultReactNativeHost extends ReactNativeHost {
  protected DefaultReactNativeHost(Application application) {
    super(application);
  }

  protected boolean isNewArchEnabled() {
    return false;
  }
}
