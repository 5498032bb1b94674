package com.brentvatne.exoplayer;

import com.brentvatne.react.SourceHolder;

/**
 * What the view manager hands each player view: the package's SourceHolder, where a player registers
 * under its unique key.
 */
public class ReactExoplayerConfig {
  private final SourceHolder<ReactExoplayerView> sourceHolder;

  public ReactExoplayerConfig(SourceHolder<ReactExoplayerView> sourceHolder) {
    this.sourceHolder = sourceHolder;
  }

  public SourceHolder<ReactExoplayerView> getSourceHolder() {
    return sourceHolder;
  }
}
