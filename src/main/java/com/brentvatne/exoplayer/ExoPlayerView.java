package com.brentvatne.exoplayer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import com.brentvatne.react.R;

/**
 * The player's picture: the surface that the MediaPlayer draws on and the picture-in-picture
 * buttons (fullModePipBtn, closePipBtn), shown only in the overlay. PipService moves this view from
 * its ReactExoplayerView into the overlay window and back. Once its MediaPlayer reports the video's
 * size, it measures to the video's shape within the room it is given.
 */
@SuppressLint("ViewConstructor")
public class ExoPlayerView extends FrameLayout
    implements SurfaceHolder.Callback, MediaPlayer.OnVideoSizeChangedListener {
  private final MediaPlayer player;
  private final View pipControls;
  private int videoWidth;
  private int videoHeight;

  public ExoPlayerView(Context context, MediaPlayer player) {
    super(context);
    this.player = player;
    player.setOnVideoSizeChangedListener(this);
    SurfaceView surfaceView = new SurfaceView(context);
    surfaceView.getHolder().addCallback(this);
    addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    pipControls = LayoutInflater.from(context).inflate(R.layout.pip_controls, this, false);
    addView(pipControls);
  }

  public void setPipControlsVisible(boolean visible) {
    pipControls.setVisibility(visible ? VISIBLE : GONE);
  }

  @Override
  public void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {
    videoWidth = width;
    videoHeight = height;
    requestLayout();
  }

  /** Until the video's size is known, it measures as a FrameLayout does. */
  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    if (videoWidth > 0 && videoHeight > 0) {
      int width = MeasureSpec.getSize(widthMeasureSpec);
      int height = MeasureSpec.getSize(heightMeasureSpec);
      if ((long) width * videoHeight > (long) height * videoWidth) {
        width = Math.round((float) height * videoWidth / videoHeight);
      } else {
        height = Math.round((float) width * videoHeight / videoWidth);
      }
      widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
      heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
    }
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  @Override
  public void surfaceCreated(SurfaceHolder holder) {
    player.setDisplay(holder);
  }

  @Override
  public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
  }

  @Override
  public void surfaceDestroyed(SurfaceHolder holder) {
    // The surface made in the next window (overlay or view) replaces it in surfaceCreated.
  }
}
