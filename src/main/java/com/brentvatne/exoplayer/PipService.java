/*
 * Runs a floating picture-in-picture window. onCreate adds an overlay window; run moves the
 * existing player view out of its parent into that window and sizes it from the display; onDestroy
 * fades the window out, puts the player back into its former parent and removes the window.
 * Callers configure the service through chained setters: setContext and setPlayer must come before
 * run, and registerBtnEvents and registerGestures wire the control buttons and touch handling. A
 * one-finger drag moves the window and a two-finger pinch resizes it. On release, or 1.2 s after
 * an orientation change, the window animates to a snapped position with its width kept between
 * minWidth and maxWidth.
 */
package com.brentvatne.exoplayer;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.brentvatne.react.R;

public class PipService extends Service implements SensorOrientationChangeNotifier.Listener {
    private final String TAG = "PipService";
    private WindowManager mWindowManager;
    private View mFloatingWidgetView, playerControlsView, gesturesView;
    /**
     * These are not the window's size: they hold the free space left on each axis (display size
     * minus the widget's width or height), which getCalculatedWidgetSize uses as snap limits.
     */
    private int mWidth, mHeight;
    private Context context;
    private ExoPlayerView player;
    private OnPressListener onPressCloseListener, onPressLayoutListener, onPressBackToVideoListener;
    private WindowManager.LayoutParams params;
    private ReactExoplayerView originalParentPlayerView;
    private final IBinder binder = new PipBinder();
    private final Point displaySize = new Point();
    /**
     * Margin in pixels kept from the screen edges when placing and snapping the window.
     */
    private final int offsetEdge = 50;
    private final int MIN_WIDTH = 100;
    private final int MIN_HEIGHT = 50;
    /**
     * Height-to-width ratio of the widget, capped at 0.6 when the window is first laid out; it
     * stays zero until then, which turns pinch resizing into a no-op.
     */
    private double aspectRatio = 0.0;
    /**
     * Width bounds, recomputed by updateMetrics from the current display size.
     */
    private float minWidth = 0f;
    private float maxWidth = 0f;
    private OnScaleListener onScaleListener;

    /**
     * The delayed task posted by onOrientationChange refreshes the limits for the new display size
     * and animates the window to its snapped position and size.
     */
    final Handler handler = new Handler();
    final Runnable runnable = new Runnable() {
        @Override
        public void run() {

            updateMetrics();
            WidgetSize widgetSize = getCalculatedWidgetSize();

            AnimatorHelper.translateView(mWindowManager, mFloatingWidgetView, params.x, params.y, widgetSize.getX(), widgetSize.getY(), widgetSize.getScale(), null);
        }
    };

    @Override
    public IBinder onBind(Intent intent) { return binder; }

    @Override
    public void onCreate() {
        super.onCreate();

        mWindowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        addFloatingWidgetView(inflater);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A snap still pending from a rotation would move a window that is being removed.
        handler.removeCallbacksAndMessages(null);

        // Without a window there is nothing to fade out or restore.
        if (mFloatingWidgetView == null) { return; }

        final LinearLayout rootView = mFloatingWidgetView.findViewById(R.id.playerContainer);

        // Teardown waits for the fade so the player moves back only after the window is invisible.
        // The player must leave the overlay's container before it is added to its former parent,
        // because a view can have only one parent.
        AnimatorHelper.fadeOut(mFloatingWidgetView, new AnimatorHelper.OnAnimationEnd() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mFloatingWidgetView.setVisibility(View.GONE);
                rootView.removeView(player);
                releaseSources();
                if (originalParentPlayerView != null) {
                    // The former parent's measured size is forced onto the player, so it takes
                    // that size right away instead of keeping the floating size.
                    int width = originalParentPlayerView.getMeasuredWidth();
                    int height = originalParentPlayerView.getMeasuredHeight();

                    updateViewLayout(player, width, height);
                    originalParentPlayerView.addView(player);
                }
                mWindowManager.removeView(mFloatingWidgetView);
            }
        });
    }

    public PipService setContext(Context context) {
        this.context = context;

        return this;
    }

    public PipService setPlayer(ExoPlayerView player) {
        this.player = player;

        return this;
    }

    /**
     * Requires setPlayer and setContext first. The player must currently be inside a
     * ReactExoplayerView, because its parent is cast to that type and kept for the restore in
     * onDestroy.
     */
    public void run () {
        final LinearLayout rootView = mFloatingWidgetView.findViewById(R.id.playerContainer);
        rootView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        originalParentPlayerView = (ReactExoplayerView) player.getParent();

        mWindowManager.getDefaultDisplay().getSize(displaySize);

        final int originalWidth = originalParentPlayerView.getMeasuredWidth();

        if (originalParentPlayerView != null) {
            originalParentPlayerView.removeView(player);
        }

        // Subscribes to orientation changes so the window can re-snap after a rotation;
        // releaseSources unsubscribes.
        SensorOrientationChangeNotifier.getInstance(context).addListener(this);

        // Initial sizing waits for the first layout pass, because the aspect ratio needs the
        // widget's measured size. The listener removes itself, so it runs only once.
        mFloatingWidgetView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        updateMetrics();
                        mFloatingWidgetView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                        int pipWidthMax = Math.max(mFloatingWidgetView.getMeasuredWidth(),mFloatingWidgetView.getMeasuredHeight());
                        int pipWidthMin = Math.min(mFloatingWidgetView.getMeasuredWidth(),mFloatingWidgetView.getMeasuredHeight());
                        // Example: a measured 400 by 300 widget gives 300/400 = 0.75, which is
                        // capped to 0.6.
                        aspectRatio = Math.min((double) pipWidthMin / pipWidthMax, 0.6);
                        // The base size is the smallest of the original player width and both
                        // display sides, so it fits in portrait and landscape. Example on a 1080
                        // by 2280 display with an original width of 1080: size 1080, height 648, x
                        // 25, y 2280-648-25 = 1607, width 1030.
                        int size = Math.min(originalWidth, Math.min(displaySize.x, displaySize.y));
                        int height = (int) Math.round(size * aspectRatio);
                        params.x = offsetEdge / 2;
                        params.y = displaySize.y - height - offsetEdge / 2;
                        params.width = Math.max(size - offsetEdge, MIN_WIDTH);
                        params.height = Math.max(height, MIN_HEIGHT);
                        mWindowManager.updateViewLayout(mFloatingWidgetView, params);
                        updateMetrics();
                    }
                }
        );

        // The fade-in starts at once; the first sizing happens later, when layout completes.
        AnimatorHelper.fadeIn(mFloatingWidgetView, null);

        rootView.setClipToOutline(true);
        // The player is inserted at index 0, so views already in the container draw above it.
        rootView.addView(player, 0, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Builds a non-focusable overlay window that may extend beyond the screen limits. With
     * top-left gravity, params.x and params.y are offsets from the top-left corner. Starting at
     * the display size places the window at the bottom-right until run resizes it.
     */
    private void addFloatingWidgetView(LayoutInflater inflater) {
        mWindowManager.getDefaultDisplay().getSize(displaySize);

        mFloatingWidgetView = inflater.inflate(R.layout.pip_view, null);

        params = new WindowManager.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                PixelFormat.TRANSLUCENT);

        params.gravity = Gravity.TOP | Gravity.LEFT;

        params.x = displaySize.x;
        params.y = displaySize.y;

        mFloatingWidgetView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mWindowManager.addView(mFloatingWidgetView, params);
    }

    /**
     * Both buttons call stopSelf, so onDestroy takes care of returning the player. Close notifies
     * its listener before stopping; back-to-video stops first, brings the app forward and then
     * notifies.
     */
    public PipService registerBtnEvents(View view) {
        playerControlsView = view;

        playerControlsView.findViewById(R.id.fullModePipBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PipService.this.stopSelf();

                Utils.openApp(context, context.getPackageName());

                onPressBackToVideoListener.onPress();
            }
        });

        playerControlsView.findViewById(R.id.closePipBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPressCloseListener != null) { onPressCloseListener.onPress(); }

                PipService.this.stopSelf();
            }
        });

        return this;
    }

    /**
     * The gesture state lives in the anonymous listener and carries across the events of one
     * gesture: one finger drags, two fingers pinch, and release animates to a snapped place.
     */
    public PipService registerGestures (View view) {
        gesturesView = view;

        gesturesView.setOnTouchListener(new View.OnTouchListener() {
            private int initialX, initialY, initialSpacing, initialWidth;
            private float initialTouchX, initialTouchY;
            private boolean wasMoved = false, wasScaled = false;
            private AnimatorSet animation;

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // wasMoved decides on release whether the gesture was a tap, so it is
                        // cleared at the start of each gesture.
                        wasMoved = false;
                        if (motionEvent.getPointerCount() > 1) {return true;}

                        initialX = params.x;
                        initialY = params.y;

                        initialTouchX = motionEvent.getRawX();
                        initialTouchY = motionEvent.getRawY();

                        return true;

                    case MotionEvent.ACTION_UP:
                        // A snap animation that is still running would compete with the new one
                        // over params, so it is cancelled first.
                        if (animation != null) { animation.cancel();}

                        WidgetSize calculatedWidgetSize = getCalculatedWidgetSize();

                        // After a pinch the snap waits 350 ms before starting; after a drag it
                        // starts immediately.
                        animation = AnimatorHelper.translateView(
                                mWindowManager,
                                mFloatingWidgetView,
                                params.x,
                                params.y,
                                calculatedWidgetSize.getX(),
                                calculatedWidgetSize.getY(),
                                calculatedWidgetSize.getScale(),
                                wasScaled ? 350 : null);

                        wasScaled = false;

                        // A gesture that neither dragged more than 5 px nor pinched counts as a
                        // tap on the overlay; otherwise the end of scaling is reported.
                        if (!wasMoved) {
                            onPressLayoutListener.onPress();
                        } else {
                            onScaleListener.onScale(false);
                        }

                        return true;

                    case MotionEvent.ACTION_MOVE:
                        // With two pointers the gesture is a pinch, and the width changes by the
                        // change in finger spacing.
                        if (motionEvent.getPointerCount() > 1) {
                            wasMoved = true;
                            onScaleListener.onScale(true);
                            int newSpacing = (int) getSpacing(motionEvent);

                            int delta = newSpacing - initialSpacing;
                            int newWidth = initialWidth + delta;

                            // Until the first layout the ratio is unknown, so pinching does
                            // nothing.
                            if (aspectRatio == 0) { return true; }


                            // Moves past 130% of maxWidth or below 70% of minWidth are ignored.
                            // Between the limits and these margins the window may overshoot, and
                            // the snap on release scales it back.
                            if(newWidth > maxWidth * 1.3 || newWidth < minWidth * 0.7) { return true; }

                            // The free space is computed from the width clamped to its limits, so
                            // the snap after release targets a size within range.
                            mWidth = Math.round(displaySize.x - newWidth);
                            mHeight = displaySize.y - (int) Math.round(newWidth * aspectRatio);

                            if (newWidth > maxWidth) {
                                mWidth = Math.round(displaySize.x - maxWidth);
                                mHeight = displaySize.y - (int) Math.round(maxWidth * aspectRatio);
                            }

                            if (newWidth < minWidth) {
                                mWidth = Math.round(displaySize.x - minWidth);
                                mHeight = displaySize.y - (int) Math.round(minWidth * aspectRatio);
                            }

                            int newHeight = (int) Math.round(newWidth * aspectRatio);
                            params.width = Math.max(newWidth, MIN_WIDTH);
                            params.height = Math.max(newHeight, MIN_HEIGHT);
                            // Position shifts by half the size change, so the window grows or
                            // shrinks around its center. Example: initialWidth 600 grown to 700
                            // with ratio 0.6 moves x left by 50 and y up by (420-360)/2 = 30.
                            params.x = initialX - (newWidth - initialWidth) / 2;
                            params.y = initialY - (newHeight - (int) Math.round(initialWidth * aspectRatio)) / 2;

                            mWindowManager.updateViewLayout(mFloatingWidgetView, params);

                            wasScaled = true;

                            return true;
                        }

                        // The drag offset is measured from the first touch in screen coordinates
                        // and applied to the position saved at touch-down, so the window follows
                        // the finger without accumulating error.
                        int x = Math.round(motionEvent.getRawX() - initialTouchX);
                        int y = Math.round(motionEvent.getRawY() - initialTouchY);

                        // Movements of 5 px or less still move the window, but the gesture stays a
                        // tap.
                        if(Math.abs(x) > 5 || Math.abs(y) > 5) { wasMoved = true; }

                        params.x = initialX + x;
                        params.y = initialY + y;

                        mWindowManager.updateViewLayout(mFloatingWidgetView, params);
                        return true;

                    // Records the pinch baseline when the second finger lands: width, finger
                    // spacing and position.
                    case MotionEvent.ACTION_POINTER_2_DOWN:
                        initialWidth = params.width;
                        initialSpacing = (int) getSpacing(motionEvent);
                        initialX = params.x;
                        initialY = params.y;

                        return true;


                    // When the second finger lifts, the drag restarts from the current position
                    // and the remaining finger, so the window does not jump back to where the drag
                    // began.
                    case MotionEvent.ACTION_POINTER_2_UP:
                        initialX = params.x;
                        initialY = params.y;

                        initialTouchX = motionEvent.getRawX();
                        initialTouchY = motionEvent.getRawY();

                        return true;

                    default:
                        return false;
                }
            }

            // Distance between the first two pointers in view coordinates; 0 when there are fewer
            // than two.
            private float getSpacing(MotionEvent motionEvent) {
                if (motionEvent.getPointerCount() < 2) return 0;

                float x = motionEvent.getX(0) - motionEvent.getX(1);
                float y = motionEvent.getY(0) - motionEvent.getY(1);

                return (float) Math.sqrt(x * x + y * y);
            }

        });

        return this;
    }

    public PipService addOnPressOverlayListener(OnPressListener callback) {
        onPressLayoutListener = callback;

        return this;
    }

    public PipService addOnPressCloseListener(OnPressListener callback) {
        onPressCloseListener = callback;

        return this;
    }

    public PipService addOnPressBackToVideoListener(OnPressListener callback) {
        onPressBackToVideoListener = callback;

        return this;
    }

    public PipService addOnScaleListener(OnScaleListener callback) {
        onScaleListener = callback;

        return this;
    }

    /**
     * Forces an exact size on the view through measure and a layout at the origin, without waiting
     * for a layout request.
     */
    private void updateViewLayout(View view, Integer fixWidth, Integer fixHeight) {
        view.measure(View.MeasureSpec.makeMeasureSpec(fixWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(fixHeight, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, fixWidth, fixHeight);
    }

    /**
     * maxWidth is the shorter display side minus 100 px; minWidth is the smallest of 60% of the
     * display width, 600, and maxWidth minus 200. Example on 1080 by 2280: maxWidth 980 and
     * minWidth min(648, 600, 780) = 600; a width of 1030 clamps to 980, giving mWidth 100.
     */
    private void updateMetrics() {
        mWindowManager.getDefaultDisplay().getSize(displaySize);

        maxWidth = Math.min(displaySize.x, displaySize.y) - (offsetEdge * 2);
        minWidth = Math.min(Math.min(displaySize.x * 0.6f,600f), maxWidth - ((float) offsetEdge * 4));

        int fixWidth = Math.round(Math.min(Math.max(params.width, minWidth),  maxWidth));

        mWidth = displaySize.x - fixWidth;
        mHeight = displaySize.y - (int) Math.round(fixWidth * aspectRatio);
    }

    /**
     * x snaps to the right edge (free width minus margin) when the window is past half the free
     * width, and to the left margin otherwise. y keeps its value unless it is at or above the top,
     * where it becomes the margin, or at or beyond the free height, where it becomes the free
     * height minus twice the margin, but never less than the margin. Scale returns the width to
     * the min-max range; for example, width 1200 with maxWidth 980 gives a scale of about 0.82.
     */
    private WidgetSize getCalculatedWidgetSize() {
        int x = params.x >= mWidth / 2 ? mWidth - offsetEdge : offsetEdge;
        int y = params.y > 0 ? params.y : offsetEdge;

        y = params.y >= mHeight ? Math.max(offsetEdge, mHeight - (offsetEdge * 2)) : y;

        float scale = params.width < minWidth ? minWidth / params.width : 1f;
        scale = params.width > maxWidth ? maxWidth / params.width : scale;

        return new WidgetSize(x, y, scale);
    }

    /**
     * Target position and scale factor handed to AnimatorHelper.translateView.
     */
    private class WidgetSize {
        private int x;
        private int y;
        private float scale;

        public WidgetSize(int newX, int newY, float newScale) {
            x = newX;
            y = newY;
            scale = newScale;
        }

        int getX() {
            return x;
        }

        int getY() {
            return y;
        }

        float getScale() {
            return scale;
        }
    }

    /**
     * Clears the touch and click listeners, the callbacks and the orientation subscription so none
     * of them fires after the window is gone; it is called only when the fade-out in onDestroy
     * ends.
     */
    private void releaseSources() {
        if (gesturesView != null) {
            gesturesView.setOnTouchListener(null);
        }

        if (playerControlsView != null) {
            playerControlsView.findViewById(R.id.fullModePipBtn).setOnClickListener(null);
            playerControlsView.findViewById(R.id.closePipBtn).setOnClickListener(null);
        }

        onPressCloseListener = null;
        onPressLayoutListener = null;
        onPressBackToVideoListener = null;
        onScaleListener = null;

        SensorOrientationChangeNotifier.getInstance(context).remove(this);
    }

    /**
     * Rotation events are debounced: each one cancels the pending snap and reschedules it 1.2 s
     * later, so only the last change in a burst triggers a re-snap.
     */
    @Override
    public void onOrientationChange(int orientation) {
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(runnable, 1200);
    }

    /**
     * Returned from onBind so a bound client can reach this instance and call the chained setters.
     */
    public class PipBinder extends Binder {
        PipService getService() { return PipService.this; }
    }

    public interface OnPressListener {
        void onPress();
    }

    /**
     * Called with true on each pinch move, and with false on a release that followed a drag or a
     * pinch.
     */
    public interface OnScaleListener {
        void onScale(boolean scroll);
    }
}
