package crash

import com.google.firebase.crashlytics.internal.common.m_2

/**
 * The crash reporting entry point: one instance ([getInstance]) holding the reporting [core]. This
 * is the stand-in of the crash reporting service; nothing is sent anywhere.
 */
class CrashReporting private constructor() {
    @JvmField
    val core: m_2 = m_2()

    companion object {
        private val shared: CrashReporting by lazy { CrashReporting() }

        @JvmStatic
        fun getInstance(): CrashReporting = shared
    }
}
