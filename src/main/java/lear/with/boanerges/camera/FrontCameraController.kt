/*
 * Drives a camera2 preview into a TextureView, with every camera callback delivered on a private
 * background HandlerThread. start finds the first camera whose lens faces back, starts the thread
 * and picks a preview size, then installs listeners that open the device once the texture is
 * available. Opening builds a capture session around a Surface that wraps the texture, and a
 * configured session starts a repeating preview request. release tears this chain down and quits
 * the thread, so start must run first.
 */
package lear.with.boanerges.camera

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.os.Handler
import android.os.HandlerThread
import android.util.Size
import android.view.Surface
import android.view.TextureView
import android.widget.Toast
import lear.with.boanerges.base.BaseActivity

class FrontCameraController(private val activity: BaseActivity, private val textureView: TextureView) {

    private var cameraId: String? = null
    private lateinit var cameraManager: CameraManager
    /**
     * Begins as the TextureView's own size and is replaced only by a wider 16:9 output size;
     * onOpened uses it to size the texture's buffers.
     */
    private lateinit var previewSize: Size

    private lateinit var backgroundHandler: Handler

    private var cameraDevice: CameraDevice? = null

    private var previewSurface: Surface? = null
    private var previewRequestBuilder: CaptureRequest.Builder? = null
    private var captureSession: CameraCaptureSession? = null

    /**
     * Built by registerCallbacks and nulled by release; onOpened dereferences
     * sessionStateCallback, so registration must come before opening.
     */
    private var deviceStateCallback: CameraDevice.StateCallback? = null
    private var sessionStateCallback: CameraCaptureSession.StateCallback? = null
    private var captureCallback: CameraCaptureSession.CaptureCallback? = null


    /**
     * Keeps the widest SurfaceTexture output size with a 16:9 ratio that is wider than the current
     * previewSize. For example, a 1080x1920 view starts at width 1080; 1920x1080 qualifies and
     * 1920 > 1080, so it wins. Callbacks are registered even if the lookup throws.
     */
    private fun chooseSize() {
        try {
            // 获取相机支持的配置属性
            val map = cameraManager.getCameraCharacteristics(cameraId!!)
                .get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)!!
            // 获取相机支持的预览尺寸
            val previews = map.getOutputSizes(SurfaceTexture::class.java)
            // 选取宽度最大的 16:9 尺寸
            for (size in previews) {
                // Exact float comparison: a size qualifies only if its quotient equals 16f / 9f as
                // a float.
                if ((size.width.toFloat() / size.height) == (16f / 9f)) {
                    if (previewSize.width < size.width) {
                        previewSize = size
                    }
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        registerCallbacks()
    }


    /**
     * Chains the opening steps: texture available, device opened, session configured, preview
     * started.
     */
    private fun registerCallbacks() {

        textureView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            // Returning true lets the TextureView release the SurfaceTexture; release also calls
            // this directly.
            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                return true
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
            }

            // This is the only place the camera is opened.
            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                openCamera()
            }

            override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
            }

        }

        deviceStateCallback = object : CameraDevice.StateCallback() {

            override fun onDisconnected(camera: CameraDevice) {
                camera.close()
            }

            override fun onError(camera: CameraDevice, error: Int) {
                camera.close()
                Toast.makeText(activity, "打开相机失败", Toast.LENGTH_SHORT).show()
            }

            override fun onOpened(camera: CameraDevice) {
                // 相机打开成功后，将其赋值给 cameraDevice，以便跟踪和后续操作
                this@FrontCameraController.cameraDevice = camera
                try {
                    val surfaceTexture = this@FrontCameraController.textureView.surfaceTexture
                    // Sizing the buffers to previewSize makes the camera fill the surface at that
                    // resolution rather than at the view's size.
                    surfaceTexture?.setDefaultBufferSize(
                        previewSize.width,
                        previewSize.height,
                    )
                    // This Surface is both the request target and the session's only output;
                    // release removes and releases it.
                    previewSurface = Surface(surfaceTexture)
                    // 创建一个预览请求的构造器[Available after camera open]
                    previewRequestBuilder = cameraDevice!!.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW)
                    previewRequestBuilder!!.set(
                        CaptureRequest.CONTROL_AF_MODE,
                        CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE
                    ) // 自动聚焦

                    previewRequestBuilder!!.set(
                        CaptureRequest.CONTROL_AE_MODE,
                        CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH
                    ) // 自动曝光
                    // 设置预览的显示界面
                    previewRequestBuilder!!.addTarget(previewSurface!!)

                    // Setup is asynchronous; the result reaches sessionStateCallback on the
                    // background handler.
                    cameraDevice!!.createCaptureSession(
                        listOf(previewSurface),
                        sessionStateCallback!!,
                        backgroundHandler,
                    )
                } catch (e: CameraAccessException) {
                    e.printStackTrace()
                }
            }
        }

        sessionStateCallback = object : CameraCaptureSession.StateCallback() {
            override fun onConfigureFailed(session: CameraCaptureSession) {
                Toast.makeText(activity, "打开相机失败", Toast.LENGTH_SHORT).show()
            }


            override fun onConfigured(session: CameraCaptureSession) {
                captureSession = session
                // 会话配置成功后开始预览
                startPreview()
            }

        }

        captureCallback = NoOpCaptureCallback()
    }

    @SuppressLint("MissingPermission")
    private fun openCamera() {
        try {
            // Only synchronous failures land here; later failures arrive at onError or
            // onDisconnected.
            cameraManager.openCamera(cameraId!!, deviceStateCallback!!, backgroundHandler)
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(activity, "打开相机失败", Toast.LENGTH_SHORT).show()
        }
    }

    private fun startPreview() {
        try {
            if (captureSession == null) {
                return
            }
            captureSession!!.setRepeatingRequest(
                previewRequestBuilder!!.build(),
                captureCallback,
                backgroundHandler,
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun stopPreview() {
        try {
            captureSession?.stopRepeating()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Stops the request and closes the session, clears the target and surface, then the callbacks,
     * the device and the looper. One catch guards every step, so an exception skips all later
     * steps.
     */
    fun release() {
        try {
            if (captureSession != null) {
                stopPreview()
                captureSession?.abortCaptures()
                captureSession?.close()
                captureSession = null
            }
            // Both the builder and the surface must be non-null: the inner run yields true only
            // after the target is removed, and otherwise nothing here is released.
            if (previewRequestBuilder
                    ?.run {
                        previewSurface?.run {
                            removeTarget(previewSurface!!)
                            true
                        }
                    } == true
            ) {
                previewRequestBuilder = null
                previewSurface?.release()
                previewSurface = null
            }
            textureView.surfaceTextureListener?.onSurfaceTextureDestroyed(textureView.surfaceTexture!!)
            deviceStateCallback = null
            sessionStateCallback = null
            captureCallback = null
            cameraDevice?.close()
            // This drops queued callbacks on the background looper and ends its thread.
            backgroundHandler.removeCallbacksAndMessages(null)
            backgroundHandler.looper.quitSafely()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Initialises cameraManager, previewSize and backgroundHandler; with no matching id it returns
     * before the thread starts or any listener is installed.
     */
    fun start() {
        // 获取 CameraManager 对象
        cameraManager = activity.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        previewSize = Size(
            textureView.width,
            textureView.height
        )
        // 获取相机 cameraId
        try {
            // Takes the first id whose LENS_FACING is LENS_FACING_BACK; if none matches, cameraId
            // stays null.
            for (id in cameraManager.cameraIdList) {
                val cameraCharacteristics = cameraManager.getCameraCharacteristics(id)
                // 默认获取的是后置摄像头
                if (cameraCharacteristics.get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_BACK) {
                    cameraId = id
                    break
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (cameraId == null || cameraId!!.isEmpty()) {
            Toast.makeText(activity, "此设备不支持前摄像头", Toast.LENGTH_SHORT).show()
            return
        }


        val thread = HandlerThread("Photograph")
        thread.start()
        backgroundHandler = Handler(thread.looper)

        chooseSize()
    }
}
