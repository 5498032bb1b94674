package com.brentvatne.exoplayer;

import android.view.View;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.events.RCTEventEmitter;

/**
 * Sends a player's own events to the React view with the id it is given, through RCTEventEmitter.
 * Until an id is set, and after it is set to -1, they reach no view.
 */
public class VideoEventEmitter {
  private static final String READY_EVENT = "onReady";
  private final ReactContext context;
  private int viewId = View.NO_ID;

  public VideoEventEmitter(ReactContext context) {
    this.context = context;
  }

  public void setViewId(int viewId) {
    this.viewId = viewId;
  }

  /**
   * The player is ready to show its video: its source is prepared, or a prepared player was handed
   * to this view.
   */
  public void ready() {
    context.getJSModule(RCTEventEmitter.class).receiveEvent(viewId, READY_EVENT, null);
  }
}
