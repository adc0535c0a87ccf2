/*
 * Base class for the RNCImageEditor turbo module, which React Native registers under NAME via
 * getName; a subclass implements cropImage, taking an image URI and an options map from JavaScript
 * and reporting the result or error through the Promise instead of a return value.
 */
package com.reactnativecommunity.imageeditor;

import com.facebook.proguard.annotations.DoNotStrip;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

public abstract class NativeRNCImageEditorSpec extends ReactContextBaseJavaModule implements TurboModule {
    public static final String NAME = "RNCImageEditor";

    public NativeRNCImageEditorSpec(ReactApplicationContext context) {
        super(context);
    }

    @Override
    public String getName() {
        return NAME;
    }

    @ReactMethod
    @DoNotStrip
    public abstract void cropImage(String uri, ReadableMap options, Promise promise);
}
