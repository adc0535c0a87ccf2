package com.sydenia;

import Q7.o_2;

import com.facebook.react.P_2;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.List;

public final class MagnifyingGlassPackage implements P_2 {
    @Override
    public List createViewManagers(ReactApplicationContext reactContext) {
        // MagnifyingGlassViewManager is the only view manager this package registers.
        return o_2.d(new MagnifyingGlassViewManager());
    }

    @Override
    public List createNativeModules(ReactApplicationContext reactContext) {
        return o_2.j();
    }
}
