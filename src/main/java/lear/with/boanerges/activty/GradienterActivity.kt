/*
 * Runs a spirit level from accelerometer and magnetometer readings. initViews looks up both
 * sensors and records in sensorAvailable whether both exist, showing a dialog that cannot be
 * cancelled if one is missing. onResume and onStop register and unregister this activity for both
 * sensors only when both exist. Each event stores the newest reading of its sensor and rebuilds
 * the rotation matrix and orientation angles from the latest pair. updateLevel then shows two of
 * those angles in whole degrees and passes them in radians to GradienterView.
 */
package lear.with.boanerges.activty

import android.annotation.SuppressLint
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.view.View
import android.widget.TextView

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.widget.dialog.QMUIDialog

import lear.with.boanerges.R
import lear.with.boanerges.ViewIds
import lear.with.boanerges.ad.AdBaseActivity
import lear.with.boanerges.view.GradienterView

class GradienterActivity : AdBaseActivity(), SensorEventListener {

    private var sensorManager: SensorManager? = null
    private var accelerometer: Sensor? = null
    private var magnetometer: Sensor? = null
    private var sensorAvailable = true

    override fun getLayoutId(): Int = R.layout.activity_gradienter

    override fun initViews() {
        findViewById<QMUIAlphaImageButton>(ViewIds.backButton).setOnClickListener { onBackClick(it) }

        sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        accelerometer = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        magnetometer = sensorManager?.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
        sensorAvailable = checkSensors()
        showBannerAd(findViewById(ViewIds.bannerView), findViewById(R.id.bannerView2))
    }

    private fun checkSensors(): Boolean {
        if ((accelerometer == null) || (magnetometer == null)) {
            QMUIDialog.MessageDialogBuilder(this).apply {
                // Back and outside touches cannot close this dialog; only the confirm action does.
                this.setCancelable(false)
                this.setMessage("未检测到相关的传感器，水平仪无法运作！")
                this.addAction("确认") { v, i -> onDialogConfirm(v, i) }
                this.show()
            }
            return false
        }
        return true
    }

    private fun onDialogConfirm(v: QMUIDialog, i: Int) {
        v.dismiss()
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

    }

    override fun onResume() {
        super.onResume()
        if (sensorAvailable) {
            sensorManager?.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL)
            sensorManager?.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_NORMAL)
        }
    }

    /**
     * The latest readings of each sensor. They hold zeros until that sensor's first event arrives.
     */
    private var gravity = FloatArray(3)
    private var geomagnetic = FloatArray(3)
    /**
     * The 3x3 rotation matrix and the three angles from getOrientation, in radians.
     */
    private var rotationMatrix = FloatArray(9)
    private var values = FloatArray(3)
    override fun onSensorChanged(event: SensorEvent?) {
        if (event != null && event.sensor != null) {
            when (event.sensor.type) {
                // Cloned because the framework may reuse the event's values array for later
                // events.
                Sensor.TYPE_ACCELEROMETER -> gravity = event.values.clone()
                Sensor.TYPE_MAGNETIC_FIELD -> geomagnetic = event.values.clone()
                else -> {
                }
            }
        }
        // Recomputed on every event from whichever readings are newest; the result is ignored, so
        // a failed computation leaves rotationMatrix and values unchanged.
        SensorManager.getRotationMatrix(rotationMatrix, null, gravity, geomagnetic)
        SensorManager.getOrientation(rotationMatrix, values)
        updateLevel()
    }

    @SuppressLint("SetTextI18n")
    private fun updateLevel() {
        // Index 1 of the orientation output is used as roll, and index 2 negated is used as pitch.
        val roll = values[1].toDouble()
        val pitch = (-values[2]).toDouble()
        // Example: values[1] = 0.1 rad gives 5.7°, truncated to 5 and shown as "-5°". The unary
        // minus applies after toInt.
        findViewById<TextView>(ViewIds.rollText).text =
            (-Math.toDegrees(roll).toInt()).toString() + "°"
        findViewById<TextView>(ViewIds.pitchText).text =
            Math.toDegrees(pitch).toInt().toString() + "°"
        // The view receives the radian values, pitch first, not the degrees shown on screen.
        findViewById<GradienterView>(ViewIds.gradienterView).setAngles(pitch, roll)
    }

    override fun onStop() {
        super.onStop()
        if (sensorAvailable) {
            // This removes the listener from both sensors at once.
            sensorManager?.unregisterListener(this)
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

}
