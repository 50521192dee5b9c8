/*
 * Shows a compass that turns an image against the device heading and prints the heading in degrees
 * with a Chinese compass-point name. initViews gets the sensor service and the orientation sensor,
 * then checks that the orientation, magnetic field and accelerometer sensors all exist. That
 * result, kept in sensorAvailable, decides whether onResume registers this activity as a listener
 * and whether onStop unregisters it. Each orientation event animates the image from the previous
 * angle to the new one and updates the direction text.
 */
package lear.with.boanerges.activty

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.view.View
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView

import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.qmuiteam.qmui.widget.dialog.QMUIDialog

import lear.with.boanerges.R
import lear.with.boanerges.ViewIds
import lear.with.boanerges.ad.AdBaseActivity

class CompassActivity : AdBaseActivity(), SensorEventListener {

    private var sensorManager: SensorManager? = null
    private var sensor: Sensor? = null
    /**
     * The rotation in degrees that the image was last animated to. Each new animation starts here,
     * so the image turns on from where it stopped instead of jumping.
     */
    private var currentAngle = 0F
    /**
     * Set once in initViews. When it is false, no listener is ever registered or removed.
     */
    private var sensorAvailable = true

    override fun getLayoutId(): Int = R.layout.activity_compass

    override fun initViews() {
        findViewById<QMUITopBarLayout>(ViewIds.compassTopBar).setTitle("指南针")
        findViewById<QMUITopBarLayout>(ViewIds.compassTopBar).addLeftBackImageButton()
            .setOnClickListener { onBackClick(it) }

        sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        sensor = sensorManager?.getDefaultSensor(Sensor.TYPE_ORIENTATION)
        sensorAvailable = checkSensors()
        showBannerAd(findViewById(ViewIds.bannerView), findViewById(R.id.bannerView2))
    }

    private fun checkSensors(): Boolean {
        // If any one of the three sensors is missing, a dialog with only a confirm action is shown
        // and the method returns false.
        if ((sensor == null) || sensorManager?.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) == null
            || sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) == null
        ) {
            val dialog = QMUIDialog.MessageDialogBuilder(this).apply {
                this.setTitle("提示")
                this.setMessage("未检测到相关的传感器，指南针无法运作！")
                this.addAction("确认") { v, i -> onDialogConfirm(v, i) }
            }
            dialog.create().show()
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
            sensorManager?.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL)
        }
    }

    /**
     * Null events and events from any sensor other than the orientation sensor are ignored.
     */
    override fun onSensorChanged(event: SensorEvent?) {
        if ((event == null) || (event.sensor == null) || (event.sensor.type != Sensor.TYPE_ORIENTATION)) {
            return
        }
        // values[0] of the orientation sensor is the azimuth in degrees from 0 to 360. The image
        // is turned by its negative, so it rotates opposite to the device's heading.
        val value = event.values[0]
        val toAngle = -value
        // The pivot is the centre of the image view itself.
        val rotateAnimation = RotateAnimation(
            currentAngle,
            toAngle,
            RotateAnimation.RELATIVE_TO_SELF,
            0.5f,
            RotateAnimation.RELATIVE_TO_SELF,
            0.5f
        )
        rotateAnimation.duration = 200
        findViewById<ImageView>(ViewIds.compassImage).startAnimation(rotateAnimation)
        currentAngle = toAngle

        var direction = ""
        // Order matters here. North is tested first and covers 330 and above as well as 30 and
        // below. The in-between points use open ranges and the cardinal points use closed ones, so
        // 60 reads east while 59.5 reads northeast. Values strictly between 300 and 330 fall
        // through to northwest.
        when {
            value >= 330f -> {
                direction = "北"
            }
            value <= 30f -> {
                direction = "北"
            }
            value > 30f && value < 60f -> {
                direction = "东北"
            }
            value in 60.0..120.0 -> {
                direction = "东"
            }
            value > 120f && value < 150f -> {
                direction = "东南"
            }
            value in 150.0..210.0 -> {
                direction = "南"
            }
            value > 210f && value < 240f -> {
                direction = "西南"
            }
            value in 240.0..300.0 -> {
                direction = "西"
            }
            else -> {
                direction = "西北"
            }
        }

        // Example: azimuth 45.7 shows "45°" followed by the northeast name, because toInt
        // truncates.
        findViewById<TextView>(ViewIds.directionText).text = value.toInt().toString() + "°" + direction
    }

    /**
     * Unregistering removes this listener from every sensor it was registered for.
     */
    override fun onStop() {
        super.onStop()
        if (sensorAvailable) {
            sensorManager?.unregisterListener(this)
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

}
