package device

import android.os.Build

/** What the router SDK's logs say about the phone the app runs on. */
object Config2 {
    /** The kind of device. */
    const val deviceType: String = "mobile"

    /** The operating system family. */
    const val devicePlatform: String = "android"

    /** The phone's manufacturer, as the system reports it. */
    val deviceManufacturer: String?
        get() = Build.MANUFACTURER

    /** The phone's model, as the system reports it. */
    val deviceModel: String?
        get() = Build.MODEL

    /** The Android version, such as "14". */
    val osVersion: String?
        get() = Build.VERSION.RELEASE
}
