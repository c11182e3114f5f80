package app.media

import android.os.Build

/** The platform the app runs on. */
object Platform {
    @JvmStatic
    val sdkLevel: Int
        get() = Build.VERSION.SDK_INT
}
