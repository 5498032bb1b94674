/*
 * The OrientationEventListener runs only while the list has listeners, and its callback keeps the
 * last rounded angle in orientation, so a reading counts as a change only against that angle.
 */
package com.brentvatne.exoplayer;

import android.content.Context;
import android.view.OrientationEventListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells its listeners each change of the device's orientation (0, 90, 180 or 270 degrees), read
 * from the accelerometer while at least one listener is registered. One per application.
 */
public class SensorOrientationChangeNotifier {
  private static SensorOrientationChangeNotifier instance;
  private final Context context;
  private final List<Listener> listeners = new CopyOnWriteArrayList<>();
  private final OrientationEventListener orientationListener;
  /** The last orientation read, or -1 before the first reading. */
  private int orientation = -1;

  private SensorOrientationChangeNotifier(Context context) {
    this.context = context;
    orientationListener = new OrientationEventListener(context) {
      @Override
      public void onOrientationChanged(int degrees) {
        if (degrees == ORIENTATION_UNKNOWN) {
          return;
        }
        int previous = orientation;
        // Rounds to the nearest multiple of 90 and wraps 360 to 0: 44 gives 0, 46 gives 90 and 350
        // gives 0.
        orientation = (degrees + 45) / 90 % 4 * 90;
        // The first reading only sets the baseline, and a reading that rounds to the same angle is
        // no change.
        if (previous != -1 && previous != orientation) {
          for (Listener listener : listeners) {
            listener.onOrientationChange(orientation);
          }
        }
      }
    };
  }

  public static synchronized SensorOrientationChangeNotifier getInstance(Context context) {
    Context application = context.getApplicationContext();
    // A different application context replaces the shared notifier, and the old notifier keeps its
    // own listeners.
    if (instance == null || instance.context != application) {
      instance = new SensorOrientationChangeNotifier(application);
    }
    return instance;
  }

  public void addListener(Listener listener) {
    if (listeners.isEmpty()) {
      orientationListener.enable();
    }
    listeners.add(listener);
  }

  public void remove(Listener listener) {
    listeners.remove(listener);
    // Setting it back to -1 makes the first reading after the next enable a baseline again.
    if (listeners.isEmpty()) {
      orientationListener.disable();
      orientation = -1;
    }
  }

  public interface Listener {
    void onOrientationChange(int orientation);
  }
}
