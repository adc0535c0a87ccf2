// Stand-in for React Native 0.81 (com.facebook.react:react-android), which no registry here serves:
// the context that views of one surface are made with: the activity's.
package com.facebook.react.uimanager;

import android.content.Context;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;

public class ThemedReactContext extends ReactContext {
  public ThemedReactContext(ReactApplicationContext reactApplicationContext, Context base) {
    // The app context is dropped, so getCurrentActivity stays null unlike React Native's.
    super(base);
  }
}
