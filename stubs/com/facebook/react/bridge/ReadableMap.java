// Stand-in for React Native 0.81 (com.facebook.react:react-android), which no registry here serves:
// a JS object as native code reads it.
package com.facebook.react.bridge;

import java.util.HashMap;

public interface ReadableMap {
  boolean hasKey(String name);

  ReadableType getType(String name);

  ReadableMap getMap(String name);

  String getString(String name);

  boolean getBoolean(String name);

  double getDouble(String name);

  HashMap<String, Object> toHashMap();
}
