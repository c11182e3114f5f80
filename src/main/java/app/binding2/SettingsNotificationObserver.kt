/*
 * Reacts to notification LiveData for the notification settings screen, with mode deciding both
 * the expected value type and the reaction. Modes 0 and 1 log the new state and recount the view
 * model's mobile numbers, and mode 0 also passes the enabled flag to the factory. Mode 2 hands the
 * details to the binding. Any other mode reloads notification details and refreshes the factory.
 */
package app.binding2

import androidx.lifecycle.Observer
import app.notification.settings.FetchNotificationDetailsJob
import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.homeapp.altaza.settings.view.fragment.SettingsNotificationFragment
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.HAResponse
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.MobileNumber
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.NotificationDetails
import logging.TaggedLogger

/**
 * Observer for notification-related LiveData.
 *
 * mode 0: Notification status enabled/disabled
 * mode 1: Notifications registered/unregistered
 * mode 2: Notification details available
 * other modes: Response received; notification details are reloaded
 */
class SettingsNotificationObserver(
    val fragment: SettingsNotificationFragment,
    val mode: Int
) : Observer<Any?> {

    /**
     * value is cast to the type its mode expects, so a mismatched value throws.
     */
    override fun onChanged(value: Any?) {
        when (mode) {
            0 -> {
                val enabled = value as Boolean
                (fragment.logger as TaggedLogger).debug(
                    "** notificationStatusObserver(): status is: $enabled **"
                )
                // factory is nullable; when it is null the status update is skipped, but the
                // recount still runs.
                fragment.factory?.setAppNotificationStatus(enabled)
                @Suppress("UNCHECKED_CAST")
                fragment.countMobileNumbers(fragment.viewModel.items as List<MobileNumber>?)
            }
            1 -> {
                val resp = value as HAResponse
                (fragment.logger as TaggedLogger).debug(
                    buildString {
                        append("** unRegisterOrRegisterMobileNumber(): status is: ")
                        append(resp.status)
                        append(" : ")
                        append(fragment.checkBox.isChecked)
                        append(" : ")
                        // Logs the negation of getShowY(), or false when the factory or its result
                        // is null.
                        append(fragment.factory?.getShowY()?.not() ?: false)
                        append(" **")
                    }
                )
                @Suppress("UNCHECKED_CAST")
                fragment.countMobileNumbers(fragment.viewModel.items as List<MobileNumber>?)
            }
            2 -> {
                val details = value as NotificationDetails
                fragment.withBinding {
                    notificationDetailsAvailable(details = details)
                }
            }
            else -> {
                // The cast only checks that the value is an HAResponse; its content is not read.
                value as HAResponse
                val vm = fragment.viewModel
                CommonUtils.launchInLifecycle(
                    vm,
                    FetchNotificationDetailsJob(vm, null)
                )
                fragment.factory?.notifyDataSetChanged()
            }
        }
    }
}
