// Stand-in for React Native 0.81 (com.facebook.react:react-android), which no registry here serves:
// how a module hands JS a result or an error.
package com.facebook.react.bridge;

public interface Promise {
  void resolve(Object value);

  void reject(Throwable throwable);
}
