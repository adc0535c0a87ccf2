// Stand-in for React Native 0.81 (com.facebook.react:react-android), which no registry here serves:
// the Application that hands the runtime its hosts.
package com.facebook.react;

public interface ReactApplication {
  ReactNativeHost getReactNativeHost();

  ReactHost getReactHost();
}
