// Stand-in for React Native 0.81 (com.facebook.react:react-android), which no registry here serves:
// names the prop that a view manager's setter takes, and its default.
package com.facebook.react.uimanager.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ReactProp {
  String name();

  float defaultFloat() default 0.0f;

  boolean defaultBoolean() default false;
}
