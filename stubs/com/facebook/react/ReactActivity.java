// Stand-in for React Native 0.81 (com.facebook.react:react-android), which no registry here serves:
// an Activity that makes its delegate at construction and hands its lifecycle to it.
package com.facebook.react;

import android.app.Activity;
import android.os.Bundle;

public abstract class ReactActivity extends Activity {
  private final ReactActivityDelegate delegate;

  protected ReactActivity() {
    delegate = createReactActivityDelegate();
  }

  protected abstract ReactActivityDelegate createReactActivityDelegate();

  public final ReactActivityDelegate getReactActivityDelegate() {
    return delegate;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    delegate.onCreate(savedInstanceState);
  }

  @Override
  protected void onResume() {
    super.onResume();
    delegate.onResume();
  }

  /**
   * No onPause is forwarded here, so the context keeps its activity until destroy; React Native's
   * activity passes pause on too.
   */
  @Override
  protected void onDestroy() {
    super.onDestroy();
    delegate.onDestroy();
  }
}
