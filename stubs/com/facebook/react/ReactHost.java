// Stand-in for React Native 0.81 (com.facebook.react:react-android), which no registry here serves:
// the host that, on start, makes a ReactApplicationContext and every package's native modules and
// view managers, kept by name, and tells the context which activity is current. JS cannot run
// here, so whoever plays its part looks modules and view managers up by name.
package com.facebook.react;

import android.app.Activity;
import android.content.Context;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class ReactHost {
  private final Context context;
  private final ReactNativeHost reactNativeHost;
  private final Map<String, NativeModule> nativeModules = new LinkedHashMap<>();
  private final Map<String, ViewManager> viewManagers = new LinkedHashMap<>();
  private ReactApplicationContext reactContext;

  public ReactHost(Context context, ReactNativeHost reactNativeHost) {
    this.context = context;
    this.reactNativeHost = reactNativeHost;
  }

  /** Starts once; later calls find it started. */
  public void start() {
    if (reactContext != null) {
      return;
    }
    // Everything is made here synchronously and no JS bundle runs; React Native's host starts
    // asynchronously and loads the bundle.
    reactContext = new ReactApplicationContext(context);
    for (ReactPackage reactPackage : reactNativeHost.getPackages()) {
      for (NativeModule module : reactPackage.createNativeModules(reactContext)) {
        nativeModules.put(module.getName(), module);
      }
      for (ViewManager viewManager : reactPackage.createViewManagers(reactContext)) {
        viewManagers.put(viewManager.getName(), viewManager);
      }
    }
  }

  public ReactApplicationContext getCurrentReactContext() {
    return reactContext;
  }

  public Map<String, NativeModule> getNativeModules() {
    return Collections.unmodifiableMap(nativeModules);
  }

  public Map<String, ViewManager> getViewManagers() {
    return Collections.unmodifiableMap(viewManagers);
  }

  public void onHostResume(Activity activity) {
    reactContext.onHostResume(activity);
  }

  public void onHostDestroy(Activity activity) {
    if (reactContext.getCurrentActivity() == activity) {
      reactContext.onHostDestroy();
    }
  }
}
