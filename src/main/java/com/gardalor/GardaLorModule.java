/*
 * Exposes a React Native module whose three methods all delegate to one
 * GardaLorModuleImplementation instance that the module owns.
 */
package com.gardalor;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public final class GardaLorModule extends ReactContextBaseJavaModule {
    private GardaLorModuleImplementation implementation = new GardaLorModuleImplementation();

    public GardaLorModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        // JavaScript looks the module up under this name.
        return "GardaLorModule";
    }

    /**
     * Blocking synchronous methods return their value straight to the JavaScript caller, which
     * waits for the result.
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    public final boolean isAvailable() {
        return this.implementation.isAvailable();
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public final boolean isCaptureAuthorized() {
        return this.implementation.isCaptureAuthorized();
    }

    /**
     * The result reaches JavaScript only through the promise, which the implementation settles.
     */
    @ReactMethod(isBlockingSynchronousMethod = false)
    public final void requestCaptureAuthorization(Promise promise) {
        this.implementation.requestCaptureAuthorization(promise);
    }
}
