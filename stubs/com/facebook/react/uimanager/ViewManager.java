// Stand-in for React Native's ViewManager: makes the native views of one JavaScript component,
// found by its name, and sets their props through its @ReactProp setters. Not the real framework.
package com.facebook.react.uimanager;

import android.view.View;

import com.facebook.react.uimanager.annotations.ReactProp;

import java.lang.reflect.Method;
import java.util.Map;

public abstract class ViewManager<T extends View, C> {
  public abstract String getName();

  protected abstract T createViewInstance(ThemedReactContext reactContext);

  /** Creates a view and gives it the id (the React tag) that JavaScript knows it by. */
  public T createView(int reactTag, ThemedReactContext reactContext) {
    T view = createViewInstance(reactContext);
    view.setId(reactTag);
    return view;
  }

  /** Called by the host when JavaScript drops the view; does nothing unless a manager overrides it. */
  public void onDropViewInstance(T view) {
  }

  /** Hands each prop to the setter annotated with its name; numbers arrive as JavaScript's doubles. */
  public void updateProperties(T view, Map<String, Object> props) {
    for (Method method : getClass().getMethods()) {
      ReactProp prop = method.getAnnotation(ReactProp.class);
      if (prop == null || !props.containsKey(prop.name())) {
        continue;
      }
      Object value = props.get(prop.name());
      Class<?> type = method.getParameterTypes()[1];
      if (value instanceof Number) {
        Number number = (Number) value;
        value = type == float.class ? (Object) number.floatValue() : (Object) number.doubleValue();
      }
      try {
        method.invoke(this, view, value);
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException("prop " + prop.name(), e);
      }
    }
  }
}
