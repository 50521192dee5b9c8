/*
 * An empty capture callback that overrides nothing, so per-frame results are ignored.
 */
package lear.with.boanerges.camera

import android.hardware.camera2.CameraCaptureSession

class NoOpCaptureCallback : CameraCaptureSession.CaptureCallback()
