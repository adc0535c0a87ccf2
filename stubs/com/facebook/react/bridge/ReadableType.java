// Stand-in for React Native 0.81 (com.facebook.react:react-android), which no registry here serves:
// the JS type of a map's value.
package com.facebook.react.bridge;

public enum ReadableType {
  Null,
  Boolean,
  Number,
  String,
  Map,
  Array
}
