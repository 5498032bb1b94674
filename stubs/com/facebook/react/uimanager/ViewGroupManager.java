// Stand-in for React Native's ViewGroupManager: the view manager of views that hold other views.
// Not the real framework.
package com.facebook.react.uimanager;

import android.view.ViewGroup;

public abstract class ViewGroupManager<T extends ViewGroup> extends ViewManager<T, Object> {
}
