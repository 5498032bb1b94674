/*
 * Short property animations for a view shown in its own window. fadeIn and fadeOut animate alpha
 * and scale together over 150 ms and report completion through an optional callback. translateView
 * moves and resizes a window by writing its layout parameters through updateViewLayout on each
 * animation frame. The window methods need the view's layout parameters to be
 * WindowManager.LayoutParams, because they are cast and written back through the given
 * WindowManager.
 */
package com.brentvatne.exoplayer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.WindowManager;

public class AnimatorHelper {
  /**
   * Plays alpha 0 to 1 together with scale 0.7 to 1 on both axes, so the view appears to grow into
   * place; the callback runs when the set ends, and only if it is not null.
   */
  public static void fadeIn(final View view, final OnAnimationEnd callback) {
    AnimatorSet scaleUp = new AnimatorSet();
    scaleUp.play(ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f))
      .with(ObjectAnimator.ofFloat(view, View.SCALE_X, 0.7f, 1f))
      .with(ObjectAnimator.ofFloat(view, View.SCALE_Y, 0.7f, 1f));
    scaleUp.setDuration(150);
    scaleUp.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (callback != null) {
          callback.onAnimationEnd(animation);
        }
      }
    });
    scaleUp.start();
  }

  /**
   * Reverse of fadeIn: alpha 1 to 0 and scale 1 to 0.7. The view is neither hidden nor removed
   * here, so callers must do that in the callback.
   */
  public static void fadeOut(final View view, final OnAnimationEnd callback) {
    AnimatorSet scaleDown = new AnimatorSet();
    scaleDown.play(ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f))
      .with(ObjectAnimator.ofFloat(view, View.SCALE_X, 1f, 0.7f))
      .with(ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f, 0.7f));
    scaleDown.setDuration(150);
    scaleDown.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (callback != null) {
          callback.onAnimationEnd(animation);
        }
      }
    });
    scaleDown.start();
  }

  /**
   * Runs three animators at once: x and y interpolate from the start to the target, and scale runs
   * from 1 to the given factor. Each frame writes only its own fields and passes null for the
   * rest. Example: a height of 300 with scale 0.5 ends at 150. Returns the started set so callers
   * can cancel it.
   */
  public static AnimatorSet translateView(
    final WindowManager windowManager,
    final View view,
    Integer fromX,
    Integer fromY,
    Integer toX,
    Integer toY,
    Float scale,
    Integer startDelay
  ) {
    // The size is captured once, before the animation starts, and each scale frame multiplies this
    // value rather than the live size, so the scale does not compound from frame to frame.
    final WindowManager.LayoutParams params = (WindowManager.LayoutParams) view.getLayoutParams();
    final int fromHeight = params.height;
    final int fromWidth = params.width;

    ValueAnimator animX = ValueAnimator.ofInt(fromX, toX);
    animX.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator valueAnimator) {
        int xCurr = (int) valueAnimator.getAnimatedValue();
        updateViewLayout(windowManager,view, xCurr, null, null, null);
      }
    });

    ValueAnimator animY = ValueAnimator.ofInt(fromY, toY);
    animY.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator valueAnimator) {
        int yCurr = (int) valueAnimator.getAnimatedValue();
        updateViewLayout(windowManager,view,null,yCurr,null, null);
      }
    });

    ValueAnimator animateScale = ValueAnimator.ofFloat(1f, scale);
    animateScale.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator valueAnimator) {
        float scaleCurr = (float) valueAnimator.getAnimatedValue();
        int heightCurr = Math.round(fromHeight * scaleCurr);
        int widthCurr = Math.round(fromWidth * scaleCurr);
        updateViewLayout(windowManager,view,null,null,widthCurr,heightCurr);
      }
    });

    AnimatorSet animSetXY = new AnimatorSet();
    // A null delay means the set starts immediately.
    animSetXY.setStartDelay(startDelay == null ? 0 : startDelay);
    animSetXY.playTogether(animX, animY, animateScale);
    animSetXY.setDuration(150);
    animSetXY.start();
    return animSetXY;
  }

  /**
   * Null arguments leave the matching field unchanged. Width and height are written only when
   * positive, so a size rounded to 0 or a negative size, such as a scaled WRAP_CONTENT value, is
   * skipped. Does nothing when view is null.
   */
  public static void updateViewLayout(
    WindowManager windowManager,
    View view,
    Integer x,
    Integer y,
    Integer w,
    Integer h
  ) {
    if (view != null) {
      WindowManager.LayoutParams params = (WindowManager.LayoutParams) view.getLayoutParams();
      if (x != null) params.x = x;
      if (y != null) params.y = y;
      if (w != null && w > 0) params.width = w;
      if (h != null && h > 0) params.height = h;
      windowManager.updateViewLayout(view, params);
    }
  }

  /**
   * Completion callback for fadeIn and fadeOut; it receives the finished animator.
   */
  public interface OnAnimationEnd {
    void onAnimationEnd(Animator animation);
  }
}
