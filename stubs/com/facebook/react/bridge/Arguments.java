// Stand-in for React Native 0.81 (com.facebook.react:react-android), which no registry here serves:
// makes the maps that native code hands to JS.
package com.facebook.react.bridge;

public final class Arguments {
  private Arguments() {}

  public static WritableMap createMap() {
    // React Native returns a WritableNativeMap instead.
    return new JavaOnlyMap();
  }
}
