// Stand-in for React Native's ReactContext: a ContextWrapper whose current activity the host
// sets (onHostResume). Calls to a JavaScript module are handed to every listener that the host
// registered for that module's interface. Not the real framework.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class ReactContext extends ContextWrapper {
  private final Map<Class<?>, List<Object>> jsModuleListeners = new ConcurrentHashMap<>();
  private Activity currentActivity;

  public ReactContext(Context base) {
    super(base);
  }

  public Activity getCurrentActivity() {
    return currentActivity;
  }

  public void onHostResume(Activity activity) {
    currentActivity = activity;
  }

  /** Starts the activity from the current activity; false when there is none. */
  public boolean startActivityForResult(Intent intent, int code, Bundle bundle) {
    if (currentActivity == null) {
      return false;
    }
    currentActivity.startActivityForResult(intent, code, bundle);
    return true;
  }

  public <T extends JavaScriptModule> void addJSModuleListener(Class<T> jsInterface, T listener) {
    jsModuleListeners.computeIfAbsent(jsInterface, key -> new CopyOnWriteArrayList<>()).add(listener);
  }

  public <T extends JavaScriptModule> T getJSModule(Class<T> jsInterface) {
    return jsInterface.cast(Proxy.newProxyInstance(jsInterface.getClassLoader(), new Class<?>[] {jsInterface},
        (proxy, method, args) -> {
          for (Object listener : jsModuleListeners.getOrDefault(jsInterface, List.of())) {
            method.invoke(listener, args);
          }
          return null;
        }));
  }
}
