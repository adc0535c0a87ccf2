/*
 * Gives the React host one KCKeepAwake native module, built on the context passed in, and no view
 * managers; each call makes a new module.
 */
package com.braritra.keepawake;

import kotlin.collections.CollectionsKt;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.List;

public final class KCKeepAwakePackage implements ReactPackage {
  @Override
  public List createNativeModules(ReactApplicationContext reactContext) {
    return CollectionsKt.listOf(new KCKeepAwake(reactContext));
  }

  @Override
  public List createViewManagers(ReactApplicationContext reactContext) {
    return CollectionsKt.emptyList();
  }
}
