// Stand-in for React Native 0.81 (com.facebook.react:react-android), which no registry here serves:
// builds one ReactHost from a ReactNativeHost and caches it.
package com.facebook.react.defaults;

import android.content.Context;

import com.facebook.react.ReactHost;
import com.facebook.react.ReactNativeHost;

public final class DefaultReactHost {
  private static ReactHost reactHost;
  private static ReactNativeHost builtFrom;

  private DefaultReactHost() {}

  public static synchronized ReactHost getDefaultReactHost(
      Context context, ReactNativeHost reactNativeHost) {
    // A different ReactNativeHost replaces the cached host here; React Native's keeps its first
    // host for every call.
    if (reactHost == null || builtFrom != reactNativeHost) {
      reactHost = new ReactHost(context, reactNativeHost);
      builtFrom = reactNativeHost;
    }
    return reactHost;
  }
}
