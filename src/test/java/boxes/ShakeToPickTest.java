/*
 * Checks that ShakeDetector calls its listener only for a strong accelerometer reading. The
 * readings are built with Robolectric's SensorEventBuilder and passed straight to onSensorChanged,
 * so no SensorManager registration takes part. A resting reading of plain gravity must leave the
 * count at zero, and a reading with two axes at twice gravity must raise it to one.
 */
package boxes;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import shake.ShakeDetector;

/** The random-album box opens on a shake: only a move above 2.3 g counts, a phone at rest does not. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShakeToPickTest {

    @Test
    public void onlyAShakeAboveTheThresholdFires() {
        // A lambda can only capture effectively final locals, so a one-element array holds the
        // count the listener raises.
        final int[] shakes = {0};
        ShakeDetector detector = new ShakeDetector();
        detector.setListener(() -> shakes[0]++);

        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        float g = SensorManager.GRAVITY_EARTH;
        detector.onSensorChanged(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[]{0f, 0f, g}).build());
        assertEquals(0, shakes[0]);

        detector.onSensorChanged(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[]{2f * g, 2f * g, g}).build());
        assertEquals(1, shakes[0]);
    }
}
