/*
 * Base class for a React Native turbo module registered under ReactNativeKCKeepAwake; a subclass
 * supplies the keep-screen-on behaviour behind the two exported methods, and getName hands React
 * Native the NAME constant that JavaScript looks the module up by.
 */
package com.braritra.keepawake;

import com.facebook.proguard.annotations.DoNotStrip;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

public abstract class NativeKCKeepAwakeSpec extends ReactContextBaseJavaModule implements TurboModule {
  public static final String NAME = "ReactNativeKCKeepAwake";

  public NativeKCKeepAwakeSpec(ReactApplicationContext context) {
    super(context);
  }

  @Override
  public String getName() {
    return NAME;
  }

  // Turbo method: kích hoạt giữ màn hình sáng
  @ReactMethod
  @DoNotStrip
  public abstract void activate();

  // Turbo method: hủy giữ màn hình sáng
  @ReactMethod
  @DoNotStrip
  public abstract void deactivate();
}
