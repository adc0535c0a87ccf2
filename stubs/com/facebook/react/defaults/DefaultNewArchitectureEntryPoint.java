// Stand-in for React Native 0.81 (com.facebook.react:react-android), which no registry here serves:
// whether the new architecture (Fabric) is on.
package com.facebook.react.defaults;

public final class DefaultNewArchitectureEntryPoint {
  private static boolean fabricEnabled;

  private DefaultNewArchitectureEntryPoint() {}

  public static void load() {
    // Only sets the flag; React Native's load also loads native libraries.
    fabricEnabled = true;
  }

  public static boolean getFabricEnabled() {
    return fabricEnabled;
  }
}
