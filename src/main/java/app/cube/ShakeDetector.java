/*
 * Registers itself with the accelerometer at game rate in its constructor, so creating one starts
 * listening. Each reading is turned into a total force in g. onShake fires when that force exceeds
 * threshold and at least interval ms have passed since the last call.
 */
package app.cube;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Listens to the accelerometer and calls onShake when the force, in units of gravity, passes the
 * threshold, at most once per interval (milliseconds).
 */
public class ShakeDetector implements SensorEventListener {
    public interface ShakeListener {
        void onShake();
    }

    public final double threshold;
    public final long interval;
    public final ShakeListener listener;
    public long lastShake;

    public ShakeDetector(Context context, double threshold, long interval, ShakeListener listener) {
        this.threshold = threshold;
        this.interval = interval;
        this.listener = listener;
        SensorManager manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        manager.registerListener(this, manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_GAME);
    }

    public void onSensorChanged(SensorEvent event) {
        // Dividing by standard gravity expresses each axis in g. A device lying still reads about
        // 1 g overall, so a threshold must exceed 1 to mean a shake.
        float x = event.values[0] / SensorManager.GRAVITY_EARTH;
        float y = event.values[1] / SensorManager.GRAVITY_EARTH;
        float z = event.values[2] / SensorManager.GRAVITY_EARTH;
        long now = System.currentTimeMillis();
        // lastShake starts at 0, so the first strong reading passes the interval test. With
        // threshold 2.5 and interval 500, a 3 g reading at t=1000 fires, and another at t=1300 is
        // ignored.
        if (Math.sqrt(x * x + y * y + z * z) > threshold && now - lastShake >= interval) {
            lastShake = now;
            listener.onShake();
        }
    }

    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
