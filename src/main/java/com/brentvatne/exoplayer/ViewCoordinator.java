/*
 * A frame layout that hosts one ReactExoplayerView filling its bounds and can swap that player for
 * another one via restore. It remembers the view id given through setId so a swapped-in player's
 * event emitter can be pointed at this view. Picture-in-picture values set before setUniqueKey are
 * held and applied when the key arrives; afterwards they go straight to the player.
 */
package com.brentvatne.exoplayer;

import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.brentvatne.common.toolbox.DebugLog;
import com.facebook.react.uimanager.ThemedReactContext;

public class ViewCoordinator extends FrameLayout {
  private final String TAG = "ViewCoordinator";
  private ReactExoplayerView playerView;
  private int ID;
  private boolean pictureInPicture;
  private boolean wasInstalledUniqueKey = false;

  public ViewCoordinator(ThemedReactContext themedReactContext, ReactExoplayerConfig config, VideoModuleEventEmitter eventEmitter) {
    super(themedReactContext);
    playerView = new ReactExoplayerView(themedReactContext, config, eventEmitter);
    layoutPlayer();
  }

  /**
   * The outgoing player is cleaned up and its emitter detached with id -1 before removal; the
   * incoming one takes the stored ID, is marked ready and re-parented here.
   */
  public void restore(ReactExoplayerView PIPPlayerView) {
    DebugLog.i(TAG, "restore");
    playerView.cleanUpResources();
    playerView.getEventEmitter().setViewId(-1);
    removeView(playerView);
    playerView = PIPPlayerView;
    playerView.getEventEmitter().setViewId(ID);
    playerView.getEventEmitter().ready();
    layoutPlayer();
    wasInstalledUniqueKey = true;
  }

  public ReactExoplayerView getPlayerView() {
    return playerView;
  }

  private void layoutPlayer() {
      // A view may have only one parent, so the player is removed from any previous container
      // before addView.
      ViewParent viewParent =  playerView.getParent();
      if (viewParent != null) {
        ViewGroup parent = (ViewGroup) viewParent;
        parent.removeView(playerView);
      }
      FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(
              FrameLayout.LayoutParams.MATCH_PARENT,
              FrameLayout.LayoutParams.MATCH_PARENT);
      addView(playerView, frameLayoutParams);
  }

  @Override
  public void setId(int id) {
    super.setId(id);
    playerView.getEventEmitter().setViewId(id);
    ID = id;
  }

  public void cleanUpResources() {
    playerView = null;
  }

  public void setPictureInPicture(boolean value) {
    if (!wasInstalledUniqueKey) {
      pictureInPicture = value;
    } else {
      DebugLog.i(TAG, "setPictureInPicture");
      playerView.setPictureInPicture(value);
    }
  }

  public void setUniqueKey(String value) {
    wasInstalledUniqueKey = true;
    playerView.setUniqueKey(value);
    playerView.setPictureInPicture(pictureInPicture);

  }
}
