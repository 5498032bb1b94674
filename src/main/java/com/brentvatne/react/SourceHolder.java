/*
 * A string-keyed registry of player instances; setting an existing key replaces its entry.
 */
package com.brentvatne.react;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SourceHolder<T> {
  private final Map<String, T> holder = new HashMap<>();

  public void setSource(String uniqueKey, T source) {
    this.holder.put(uniqueKey, source);
  }

  public T getSource(String uniqueKey) {
    return this.holder.get(uniqueKey);
  }
  public void releaseSource(String uniqueKey) {
    this.holder.remove(uniqueKey);
  }

  public ArrayList<T> getAll() {
    // Returns a fresh list, so callers can iterate while entries are added or released.
    return new ArrayList<>(this.holder.values());
  }
}
