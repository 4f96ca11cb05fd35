/*
 * Turns sensor events into shake callbacks by scaling the first three values to g, taking their
 * magnitude and comparing it with a fixed threshold; nothing happens while no listener is set.
 */
package shake

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlin.math.pow
import kotlin.math.sqrt

class ShakeDetector : SensorEventListener {

    fun interface OnShakeListener {
        fun onShake()
    }

    var listener: OnShakeListener? = null

    companion object {
        /**
         * In g: a resting device reads about 1.0 and does not fire.
         */
        const val shakeThreshold = 2.3
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}

    override fun onSensorChanged(event: SensorEvent) {
        listener?.let {
            // acceleration per axis in units of g
            val (x, y, z) = event.values.map { it.div(SensorManager.GRAVITY_EARTH).toDouble() }
            val acceleration = sqrt(x.pow(2) + y.pow(2) + z.pow(2))
            if (acceleration > shakeThreshold ) {
                it.onShake()
            }
        }
    }

}
