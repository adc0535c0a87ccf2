// Stand-in for React Native 0.81 (com.facebook.react:react-android), which no registry here serves:
// a package's modules, by name.
package com.facebook.react.module.model;

import java.util.Map;

public interface ReactModuleInfoProvider {
  Map<String, ReactModuleInfo> getReactModuleInfos();
}
