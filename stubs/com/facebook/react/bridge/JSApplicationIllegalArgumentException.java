// Stand-in for React Native 0.81 (com.facebook.react:react-android), which no registry here serves:
// JS called a native method with arguments it cannot take.
package com.facebook.react.bridge;

public class JSApplicationIllegalArgumentException extends RuntimeException {
  public JSApplicationIllegalArgumentException(String message) {
    super(message);
  }
}
