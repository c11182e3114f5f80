/*
 * Routes each value an observed source emits to one handler, chosen by the observerId fixed at
 * construction, and casts the value to the type that handler expects. Ids 1 to 4 and every other
 * id hand the value to the fragment's binding through a FragmentActionLambda whose mode number
 * differs from the id. Id 0 instead turns a sensitivity level into a text label and pushes it into
 * the notification adapter. The casts are not checked against the id, so each instance must only
 * observe a source of the matching type; a null or mismatched value makes the cast throw.
 */
package app.notification

import androidx.lifecycle.Observer
import app.altaza.callbacks.FragmentActionLambda
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.altaza.settings.notification.NotificationLandingFragment
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.GetSchedules
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.NotificationDetails
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.NotificationStatusInfo
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.SensitivityData

class NotificationLandingObserver(private val fragment: NotificationLandingFragment, private val observerId:Int): Observer<Any?> {
    override fun onChanged(it: Any?) {
        // Id to FragmentActionLambda mode: 1 becomes 3, 2 becomes 2, 3 becomes 4, 4 becomes 1, and
        // any other id becomes 5; id 0 never reaches the binding.
        when(observerId) {
            0 -> {
                updatedSensitivityStateObserver(it as SensitivityData)
            }
            4-> {
                notificationMenuObserver(it as NotificationDetails)
            }
            1-> {
                updatedScheduleObserver(it as GetSchedules)
            }
            2->{
                updatedNotificationStatusObserver(it as Pair<*, *>)
            }
            3 -> {
                getNotificationSettings(it as NotificationStatusInfo)
            }
            else -> {
                // Every id outside 0 to 4 lands here, so such an observer must be fed an
                // ArrayList.
                getNotificationMenuObserver(it as ArrayList<*>)
            }

        }

    }

    /**
     * Logs the new switch status, hides the progress indicator and passes the pair on to the view.
     */
    private fun updatedNotificationStatusObserver(notificationDetails: Pair<*, *>) {
        fragment.logger.error("** updatedNotificationStatusObserver() : notificationSwitchStatus: ${notificationDetails.second} **")
        fragment.hideProgress()
        // The whole pair is forwarded, not just the status read from its second element for the
        // log.
        fragment.withBinding(FragmentActionLambda(2, fragment, notificationDetails))
    }

    /**
     * Passes the list of notification menu options on to the view.
     */
    private fun getNotificationMenuObserver(item: ArrayList<*>) {
        fragment.logger.error("** getNotificationMenuObserver **")
        fragment.withBinding(FragmentActionLambda(5, fragment, item))
    }

    /**
     * Used for id 3; forwarded as mode 4.
     */
    private fun getNotificationSettings(item: NotificationStatusInfo) {
        fragment.withBinding(FragmentActionLambda(4, fragment, item))
    }

    /**
     * Used for id 4; forwarded as mode 1.
     */
    private fun notificationMenuObserver(payload: NotificationDetails) {
        fragment.withBinding(FragmentActionLambda(1, fragment, payload))
    }

    /**
     * Used for id 1; forwarded as mode 3.
     */
    private fun updatedScheduleObserver(scheduleDetails: GetSchedules) {
        fragment.withBinding(FragmentActionLambda(3, fragment, scheduleDetails))
    }


    /** updatedSensitivityStateObserver
     * Maps the overall sensitivity (0-10) to a low, medium or high label and shows it in the adapter.
     * **/
    private fun updatedSensitivityStateObserver(sensitivityData: SensitivityData) {
        // For example, 3 gives the low label, 6 gives medium and 9 gives high; a negative value or
        // one above 10 falls to else and also reads as low.
        val sens = when (sensitivityData.overallSensitivity) {
            0, 1, 2, 3, 4 -> {
                fragment.resources.getString(R.string.low_text)
            }

            5, 6, 7 -> {
                fragment.resources.getString(R.string.medium_text)
            }
            8, 9, 10 -> {
                fragment.resources.getString(R.string.high_text)
            }
            else -> {
                fragment.resources.getString(R.string.low_text)
            }
        }

        // The label goes into the adapter's days property, and notifyDataSetChanged rebinds every
        // row; both calls are skipped while notificationAdapter is null.
        fragment.notificationAdapter?.days = sens
        fragment.notificationAdapter?.notifyDataSetChanged()

    }
}
