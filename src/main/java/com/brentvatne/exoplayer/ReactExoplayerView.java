package com.brentvatne.exoplayer;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.IBinder;
import android.widget.FrameLayout;

import com.brentvatne.common.toolbox.DebugLog;
import com.brentvatne.react.SourceHolder;
import com.facebook.react.uimanager.ThemedReactContext;

import java.io.IOException;

/**
 * The React view that plays its source with Android's MediaPlayer on its ExoPlayerView. Its state
 * (source, pause, position, duration, key) is what Utils.getPlayerState reports. In
 * picture-in-picture it binds PipService, which moves the ExoPlayerView into an overlay window;
 * leaving it unbinds the service, whose onDestroy gives the ExoPlayerView back.
 */
@SuppressLint("ViewConstructor")
public class ReactExoplayerView extends FrameLayout implements MediaPlayer.OnPreparedListener {
  private static final String TAG = "ReactExoplayerView";
  private final SourceHolder<ReactExoplayerView> sourceHolder;
  private final VideoModuleEventEmitter moduleEventEmitter;
  private final VideoEventEmitter eventEmitter;
  private final MediaPlayer player = new MediaPlayer();
  private final ExoPlayerView exoPlayerView;
  private Uri src;
  private String uniqueKey;
  private boolean paused;
  private float rate = 1f;
  private boolean prepared;
  private boolean unmounted;
  private boolean pictureInPicture;

  private final ServiceConnection pipConnection = new ServiceConnection() {
    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
      final ReactExoplayerView view = ReactExoplayerView.this;
      exoPlayerView.setPipControlsVisible(true);
      PipService service = ((PipService.PipBinder) binder).getService()
          .setContext(getContext().getApplicationContext())
          .setPlayer(exoPlayerView)
          .registerBtnEvents(exoPlayerView)
          .registerGestures(exoPlayerView)
          .addOnPressCloseListener(() -> {
            moduleEventEmitter.onClosePictureInPicture();
            setPictureInPicture(false);
          })
          .addOnPressBackToVideoListener(() -> {
            moduleEventEmitter.onBackToVideo(view);
            setPictureInPicture(false);
          })
          .addOnPressOverlayListener(() -> moduleEventEmitter.onChangePlayerState(view))
          .addOnScaleListener(scroll -> moduleEventEmitter.onChangePlayerState(view));
      service.run();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
  };

  public ReactExoplayerView(ThemedReactContext context, ReactExoplayerConfig config, VideoModuleEventEmitter eventEmitter) {
    super(context);
    this.sourceHolder = config.getSourceHolder();
    this.moduleEventEmitter = eventEmitter;
    this.eventEmitter = new VideoEventEmitter(context);
    player.setOnPreparedListener(this);
    exoPlayerView = new ExoPlayerView(context, player);
    addView(exoPlayerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
  }

  /** A new source is prepared and then played, unless paused; the same source again changes nothing. */
  public void setSrc(Uri uri) {
    if (uri.equals(src)) {
      return;
    }
    src = uri;
    prepared = false;
    player.reset();
    try {
      player.setDataSource(getContext(), uri);
      player.prepareAsync();
    } catch (IOException e) {
      DebugLog.i(TAG, "cannot open " + uri + ": " + e);
    }
  }

  @Override
  public void onPrepared(MediaPlayer mediaPlayer) {
    prepared = true;
    applyPlayback();
    eventEmitter.ready();
  }

  public void setPausedModifier(boolean paused) {
    this.paused = paused;
    applyPlayback();
  }

  public void setRateModifier(float rate) {
    this.rate = rate;
    applyPlayback();
  }

  private void applyPlayback() {
    if (!prepared) {
      return;
    }
    if (paused) {
      if (player.isPlaying()) {
        player.pause();
      }
    } else {
      if (!player.isPlaying()) {
        player.start();
      }
      player.setPlaybackParams(new PlaybackParams().setSpeed(rate));
    }
  }

  /** Registers this player in the package's SourceHolder under the key. */
  public void setUniqueKey(String uniqueKey) {
    this.uniqueKey = uniqueKey;
    sourceHolder.setSource(uniqueKey, this);
  }

  /** True binds PipService, which takes the picture into its overlay; false unbinds it. */
  public void setPictureInPicture(boolean pictureInPicture) {
    if (pictureInPicture == this.pictureInPicture) {
      return;
    }
    this.pictureInPicture = pictureInPicture;
    Context application = getContext().getApplicationContext();
    if (pictureInPicture) {
      application.bindService(new Intent(application, PipService.class), pipConnection, Context.BIND_AUTO_CREATE);
    } else {
      exoPlayerView.setPipControlsVisible(false);
      application.unbindService(pipConnection);
    }
  }

  /** Releases the MediaPlayer and takes this player out of the SourceHolder. */
  public void cleanUpResources() {
    if (sourceHolder.getSource(uniqueKey) == this) {
      sourceHolder.releaseSource(uniqueKey);
    }
    player.release();
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    unmounted = false;
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    unmounted = true;
  }

  public VideoEventEmitter getEventEmitter() {
    return eventEmitter;
  }

  public boolean inPictureInPictureMode() {
    return pictureInPicture;
  }

  public boolean isPaused() {
    return paused;
  }

  /** In milliseconds; 0 until the source is prepared. */
  public long getDuration() {
    return prepared ? player.getDuration() : 0;
  }

  /** In milliseconds; 0 until the source is prepared. */
  public long getCurrentPosition() {
    return prepared ? player.getCurrentPosition() : 0;
  }

  public String getUniqueKey() {
    return uniqueKey;
  }

  public boolean getIsUnmouned() {
    return unmounted;
  }

  public Uri getSrc() {
    return src;
  }
}
