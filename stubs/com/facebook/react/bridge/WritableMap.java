// Stand-in for React Native 0.81 (com.facebook.react:react-android), which no registry here serves:
// a JS object that native code fills.
package com.facebook.react.bridge;

public interface WritableMap extends ReadableMap {
  void putString(String key, String value);

  void putInt(String key, int value);
}
