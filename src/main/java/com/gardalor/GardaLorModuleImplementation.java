/*
 * Answers with fixed values and holds no state, so results never depend on call order; the
 * authorization promise is resolved at once and never rejected.
 */
package com.gardalor;

import com.facebook.react.bridge.Promise;

/**
 * The Android side of object capture, which is not implemented on Android: it is never available
 * nor authorized, and an authorization request resolves false.
 */
public final class GardaLorModuleImplementation {

    public boolean isAvailable() {
        return false;
    }

    public boolean isCaptureAuthorized() {
        return false;
    }

    public void requestCaptureAuthorization(Promise promise) {
        promise.resolve(false);
    }
}
