// Stand-in for React Native 0.81 (com.facebook.react:react-android), which no registry here serves:
// a native module, known to JS by its name.
package com.facebook.react.bridge;

public interface NativeModule {
  String getName();
}
