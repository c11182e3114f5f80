/*
 * Logs the end of an activity-level monitoring job. It is registered through invokeOnCompletion,
 * so it runs whether the job completed, failed or was cancelled. Both kinds write the same message
 * and ignore the throwable.
 */
package app.binding2

import com.pelvatix.homeapp.altaza.settings.view.fragment.SettingsDeviceListFragment

/** Completion handlers for the activity-level monitoring jobs of SettingsDeviceListFragment. */
class MonitorCompletionHandler(
    val fragment: SettingsDeviceListFragment,
    val kind: Int,
) : (Throwable?) -> Unit {
    override fun invoke(p1: Throwable?) {
        when (kind) {
            0 -> {
                fragment.logger.error("${fragment.logTag}: invokeOnCompletion(): monitorHaActivityLevel job completed")
            }

            else -> {
                fragment.logger.error("${fragment.logTag}: invokeOnCompletion(): monitorHaActivityLevel job completed")
            }
        }
    }
}
