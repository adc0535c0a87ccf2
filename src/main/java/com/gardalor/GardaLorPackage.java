/*
 * Supplies a new GardaLorViewManager and a new GardaLorModule on each call, the module built on
 * the context given; the host then exposes them as GardaLorView and GardaLorModule.
 */
package com.gardalor;

import kotlin.collections.CollectionsKt;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.List;

public final class GardaLorPackage implements ReactPackage {
    @Override
    public List createViewManagers(ReactApplicationContext reactContext) {
        return CollectionsKt.listOf(new GardaLorViewManager());
    }

    @Override
    public List createNativeModules(ReactApplicationContext reactContext) {
        return CollectionsKt.listOf(new GardaLorModule(reactContext));
    }
}
