/*
 * Builds the list of packages the React host asks for, with fresh instances on every getPackages
 * call; the constructor keeps nothing from the host.
 */
package com.facebook.react;

import com.braritra.keepawake.KCKeepAwakePackage;
import com.gardalor.GardaLorPackage;
import com.reactnativecommunity.imageeditor.ImageEditorPackage;
import com.sydenia.MagnifyingGlassPackage;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The app's packages, one of each in the build. A React Native build generates this list from the
 * app's dependencies.
 */
public class PackageList {

  public PackageList(ReactNativeHost reactNativeHost) {
    // None of these packages needs the host's application or resources.
  }

  public ArrayList<ReactPackage> getPackages() {
    // MainActivityTest expects the host's native modules and view managers to come out in this
    // package order.
    return new ArrayList<>(Arrays.<ReactPackage>asList(
        new MagnifyingGlassPackage(),
        new GardaLorPackage(),
        new KCKeepAwakePackage(),
        new ImageEditorPackage()));
  }
}
