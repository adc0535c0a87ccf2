// Stand-in for React Native 0.81 (com.facebook.react:react-android), which no registry here serves:
// marks a module of the new architecture.
package com.facebook.react.turbomodule.core.interfaces;

public interface TurboModule {}
