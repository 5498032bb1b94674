// Stand-in for React Native's ViewManager (D3): makes the native views of one JavaScript component,
// found by its name. Not the real framework.
package com.facebook.react.uimanager;

import android.view.View;

public abstract class ViewManager<T extends View, C> {
  public abstract String getName();
}
