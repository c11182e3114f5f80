package app.onboarding

import com.pelvatix.homeapp.common.utils.LastSpeedTestStore

/** Dependencies that screens take lazily by index. */
object Injector {
    /** The store of the last speed test result of the signed-in device. */
    const val LAST_SPEED_TEST_STORE = 28

    /**
     * The dependency [index] names, made on first use. An index this app does not know throws
     * IllegalArgumentException on first use.
     */
    @JvmStatic
    fun lazyDependency(index: Int): Lazy<Any?> = lazy {
        when (index) {
            LAST_SPEED_TEST_STORE -> LastSpeedTestStore()
            else -> throw IllegalArgumentException("No dependency with index $index")
        }
    }
}
