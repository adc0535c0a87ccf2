// Stand-in for React Native 0.81 (com.facebook.react:react-android), which no registry here serves:
// what a package tells of one of its modules.
package com.facebook.react.module.model;

public class ReactModuleInfo {
  /**
   * Every argument is dropped; React Native's keeps them.
   */
  public ReactModuleInfo(
      String name,
      String className,
      boolean canOverrideExistingModule,
      boolean needsEagerInit,
      boolean hasConstants,
      boolean isCxxModule,
      boolean isTurboModule) {}
}
