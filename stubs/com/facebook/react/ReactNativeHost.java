// Stand-in for React Native 0.81 (com.facebook.react:react-android), which no registry here serves:
// the app's settings for its host, above all its packages.
package com.facebook.react;

import android.app.Application;

import java.util.List;

public abstract class ReactNativeHost {
  /**
   * The application is dropped here; React Native's host keeps it for getApplication.
   */
  protected ReactNativeHost(Application application) {}

  protected abstract List<ReactPackage> getPackages();

  protected String getJSMainModuleName() {
    return "index.android";
  }

  public abstract boolean getUseDeveloperSupport();
}
