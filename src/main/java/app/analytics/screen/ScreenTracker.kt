package app.analytics.screen

import analytics.ScreenActionTracker
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants
import java.util.concurrent.atomic.AtomicBoolean
import tracking.ScreenAnalytics

class ScreenTracker(screenConfig: ScreenConfig) {

    private val launchTracked = AtomicBoolean(false)

    /** Whether the screen's launch event was sent, as the screens read it. */
    val launchLogged: AtomicBoolean
        get() = launchTracked

    val screenConfig: ScreenConfig = screenConfig
    private val stateFlag = AtomicBoolean(false)
    private val sending = AtomicBoolean(false)

    val biMetricConfig: BIMetricConfig = BIMetricConfig()


    /**
     * Built on first use from the screen name and type, so the tracker only exists once an event
     * is sent.
     */
    private val analytics: ScreenAnalytics by lazy {
        screenConfig.let { screenConfig ->
            ScreenActionTracker(screenConfig.screenName, biMetricConfig.screenType)
        }
    }



    /** The screen's action tracker, which fragments report clicks and timings to. */
    fun config(): ScreenAnalytics = analytics

    /** Same as [trackScreenLaunched]. */
    fun trackLaunch() = trackScreenLaunched()

    fun trackScreenLaunched(): Unit {
        // The launch event is sent at most once per tracker. Once the flag is set, later calls do
        // nothing.
        if (launchTracked.compareAndSet(false, true)) {
            // The cast assumes the dispatcher returned a ScreenActionTracker. Any other type
            // throws here.
            val currentUserAction = (analytics as ScreenActionTracker).getUserAction().copyWithSameScreen()
            currentUserAction.action = VZAnalyticConstants.Action.ScreenLaunched.value
            currentUserAction.value = ""
            ScreenActionTracker.sendUserAction(currentUserAction)
        }
    }
}
