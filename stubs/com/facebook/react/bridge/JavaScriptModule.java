// Stand-in for React Native's JavaScriptModule: an interface whose calls go to JavaScript. Here
// they go to the listeners that the host registers on the ReactContext. Not the real framework.
package com.facebook.react.bridge;

public interface JavaScriptModule {
}
