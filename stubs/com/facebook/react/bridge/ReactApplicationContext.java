// Stand-in for React Native 0.81 (com.facebook.react:react-android), which no registry here serves:
// the app-wide context that modules get.
package com.facebook.react.bridge;

import android.content.Context;

public class ReactApplicationContext extends ReactContext {
  public ReactApplicationContext(Context context) {
    super(context.getApplicationContext());
  }
}
