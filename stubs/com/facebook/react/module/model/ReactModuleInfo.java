// Stand-in for React Native's ReactModuleInfo: what a package tells the host of one module before
// the host creates it. Not the real framework: the host here needs only the name.
package com.facebook.react.module.model;

public class ReactModuleInfo {
  private final String name;

  public ReactModuleInfo(String name, String className, boolean canOverrideExistingModule,
      boolean needsEagerInit, boolean isCxxModule, boolean isTurboModule) {
    this.name = name;
  }

  /** The older form: hasConstants is no longer read. */
  public ReactModuleInfo(String name, String className, boolean canOverrideExistingModule,
      boolean needsEagerInit, boolean hasConstants, boolean isCxxModule, boolean isTurboModule) {
    this(name, className, canOverrideExistingModule, needsEagerInit, isCxxModule, isTurboModule);
  }

  public String name() {
    return name;
  }
}
