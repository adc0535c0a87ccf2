// Stand-in for React Native 0.81 (com.facebook.react:react-android), which no registry here serves:
// the log tag.
package com.facebook.react.common;

public final class ReactConstants {
  public static final String TAG = "ReactNative";

  private ReactConstants() {}
}
