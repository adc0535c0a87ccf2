/*
 * Registers a single view manager, MagnifyingGlassViewManager, and no native modules with React
 * Native, which calls both methods when it collects packages for a context.
 */
package com.sydenia;

import kotlin.collections.CollectionsKt;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.List;

public final class MagnifyingGlassPackage implements ReactPackage {
    @Override
    public List createViewManagers(ReactApplicationContext reactContext) {
        return CollectionsKt.listOf(new MagnifyingGlassViewManager());
    }

    @Override
    public List createNativeModules(ReactApplicationContext reactContext) {
        return CollectionsKt.emptyList();
    }
}
