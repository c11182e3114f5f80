package camera

import android.hardware.camera2.CameraAccessException

/** The camera could not be reached; [cause] is the platform's exception. */
class CameraAccessFailure(cause: CameraAccessException) : Exception(cause.message, cause) {
    val reason: Int = cause.reason
}
