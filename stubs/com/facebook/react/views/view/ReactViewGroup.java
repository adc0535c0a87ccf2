// Stand-in for React Native 0.81 (com.facebook.react:react-android), which no registry here serves:
// a plain ViewGroup; Yoga, which would lay its children out, is not here.
package com.facebook.react.views.view;

import android.content.Context;
import android.view.ViewGroup;

public class ReactViewGroup extends ViewGroup {
  public ReactViewGroup(Context context) {
    super(context);
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {}
}
