// Stand-in for React Native 0.81 (com.facebook.react:react-android), which no registry here serves:
// a view manager whose views lay out no children of their own.
package com.facebook.react.uimanager;

import android.view.View;

public abstract class SimpleViewManager<T extends View> extends ViewManager<T> {}
