package app.constants2

import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants

/** Reports a screen's user actions and times its operations. */
interface AnalyticsTracker {
    fun reportClick(value: VZAnalyticConstants.Value)

    /** A click on an element named by plain text rather than by a Value. */
    fun reportClickValue(value: String)

    fun reportToggle(value: VZAnalyticConstants.Value)

    fun reportModify(value: VZAnalyticConstants.Value)

    fun startPerformanceTimer(value: VZAnalyticConstants.PerformanceDuration)

    fun stopPerformanceTimer(value: VZAnalyticConstants.PerformanceDuration)

    /** An event on an element; reported as a click. */
    fun trackEvent(value: VZAnalyticConstants.Value) = reportClick(value)
}
