// Stand-in for React Native 0.81 (com.facebook.react:react-android), which no registry here serves:
// a module that holds the ReactApplicationContext it was made with.
package com.facebook.react.bridge;

import android.app.Activity;

public abstract class ReactContextBaseJavaModule implements NativeModule {
  private final ReactApplicationContext reactContext;

  public ReactContextBaseJavaModule(ReactApplicationContext reactContext) {
    this.reactContext = reactContext;
  }

  protected final Activity getCurrentActivity() {
    return reactContext.getCurrentActivity();
  }

  public void invalidate() {}
}
