package camera

import android.os.Handler

/** The handler a camera device's callbacks run on. */
class CameraDeviceHandler(@JvmField val handler: Handler)
