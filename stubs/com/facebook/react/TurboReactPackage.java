// Stand-in for React Native's TurboReactPackage, the older name of BaseReactPackage. Not the
// real framework.
package com.facebook.react;

public abstract class TurboReactPackage extends BaseReactPackage {
}
