// Stand-in for React Native 0.81 (com.facebook.react:react-android), which no registry here serves:
// makes a view for JS's component and sets the props that JS sends, by their @ReactProp names.
// A prop sent as null takes its annotation's default. A prop with no @ReactProp goes to the
// setter that a codegen'd spec declares for it (setName), as the spec's delegate would.
package com.facebook.react.uimanager;

import android.view.View;

import com.facebook.react.uimanager.annotations.ReactProp;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

public abstract class ViewManager<T extends View> {
  public abstract String getName();

  protected abstract T createViewInstance(ThemedReactContext reactContext);

  public T createView(ThemedReactContext reactContext) {
    return createViewInstance(reactContext);
  }

  public void updateProperties(T view, Map<String, Object> props) {
    for (Map.Entry<String, Object> prop : props.entrySet()) {
      setProperty(view, prop.getKey(), prop.getValue());
    }
  }

  private void setProperty(T view, String name, Object value) {
    String setterName = "set" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
    Method setter = null;
    for (Method method : getClass().getMethods()) {
      ReactProp reactProp = method.getAnnotation(ReactProp.class);
      if (reactProp != null && reactProp.name().equals(name)) {
        invoke(method, view, convert(method.getParameterTypes()[1], value, reactProp));
        return;
      }
      if (method.getName().equals(setterName) && method.getParameterCount() == 2) {
        setter = method;
      }
    }
    if (setter == null) {
      // An unknown prop throws here; React Native skips props without a setter.
      throw new IllegalArgumentException(getName() + " has no prop " + name);
    }
    invoke(setter, view, convert(setter.getParameterTypes()[1], value, null));
  }

  private static Object convert(Class<?> type, Object value, ReactProp reactProp) {
    if (type == float.class) {
      return value != null ? ((Number) value).floatValue() : reactProp != null ? reactProp.defaultFloat() : 0f;
    }
    if (type == boolean.class) {
      return value != null ? value : reactProp != null && reactProp.defaultBoolean();
    }
    // Other types pass unconverted, so a Double for an int setter fails in invoke; React Native
    // converts them.
    return value;
  }

  private void invoke(Method method, T view, Object value) {
    try {
      method.invoke(this, view, value);
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    } catch (InvocationTargetException e) {
      throw new RuntimeException(e.getCause());
    }
  }
}
