/*
 * Handles the history screen's banner and history-result callbacks, and kind selects one of five
 * behaviours. Kinds 0 and 2 take fetched history and, when it has a list, pass a HistoryDataAction
 * of kind 0 or 1 to the fragment's withBinding so the chart work runs against the view binding.
 * Kinds 1, 3 and the default receive the binding itself and set the banner's colour, text, link
 * and click handlers. They read fragment state such as roomName, isFromNotifications and
 * timeFromArgs, and the view model's notification status.
 */
package app.altaza.callbacks

import app.awareness.FragmentActionClickListener
import app.binding.HistoryBinding
import logging.TaggedLogger
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.utils.DateTimeUtils
import com.pelvatix.homeapp.altaza.activitydashboard.view.fragment.HistoryCalenderDayViewFragment
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.GetActivityHistory
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.NotificationStatusInfo

class HistoryBannerAction(
    private val fragment: HistoryCalenderDayViewFragment,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(data: Any?) {
        // The argument's type depends on kind: kinds 0 and 2 cast it to GetActivityHistory and all
        // others to HistoryBinding, so a mismatched pair fails with ClassCastException.
        when (kind) {
            0 -> {
                val history = data as GetActivityHistory
                // When historyList is null nothing is forwarded, so HistoryDataAction can
                // dereference the list without a null check.
                if (history.historyList != null) {
                    fragment.withBinding(
                        HistoryDataAction(
                            fragment,
                            history,
                            0
                        )
                    )
                }
            }
            1 -> {
                val binding = data as HistoryBinding
                binding.historyDataSensitivityBanner.setBackgroundColor(
                    fragment.resources.getColor(R.color.light_green))
                val resumeNotificationsText =
                    fragment.getString(R.string.notifications_have_resumed)
                binding.tvBannerText.text = resumeNotificationsText
                binding.tvBannerLink.text = ""
                ea_2.z(binding.tvBannerLink)
            }
            2 -> {
                val history = data as GetActivityHistory
                if (history.historyList != null) {
                    (fragment.logger as TaggedLogger).error("** ${fragment.TAG}:  prevActivityHistoryObserver(): Data is present  **")
                    fragment.withBinding(
                        HistoryDataAction(
                            fragment,
                            history,
                            1
                        )
                    )
                }
            }
            3 -> {
                val binding = data as HistoryBinding
                // The motion banner is shown only when the screen was opened from a notification
                // for a named room, and that path also switches the fragment's period to "Hour".
                if(fragment.roomName.isNotEmpty() && fragment.isFromNotifications){
                    fragment.period = "Hour"
                    if(fragment.timeFromArgs.isNotEmpty()){
                        // timeFromArgs holds seconds as text, and multiplying by 1000 gives
                        // milliseconds, so "90" becomes 90000 before formatting. A non-numeric
                        // value throws NumberFormatException.
                        val motionTime = fragment.timeFromArgs.toLong()*1000
                        ea_2.T(binding.historyDataSensitivityBanner)
                        binding.tvBannerText.text = fragment.getString(R.string.motion_detection_notification, "${DateTimeUtils.formatDate(motionTime)}")
                    }
                    // This is announced even when timeFromArgs is empty, and in that case
                    // tvBannerText keeps its earlier text.
                    binding.historyDataSensitivityBanner.announceForAccessibility(fragment.getString(R.string.ha_notification_motion) + ", " + binding.tvBannerText.text + ", " + binding.tvBannerLink.text)
                }else{
                    ea_2.z(binding.historyDataSensitivityBanner)
                }
                // The link and close handlers are attached in both branches, so they are set even
                // when the banner is not shown.
                val historyDayClickHandler = HistoryDayClickHandler(fragment, 0)
                binding.tvBannerLink.setOnClickListener(historyDayClickHandler)
                val action = FragmentActionClickListener(1, binding)
                binding.bannerClose.setOnClickListener(action)
            }
            else -> {
                val binding = data as HistoryBinding
                // The status's until value is turned into text and parsed as epoch seconds to
                // build the silenced-until message.
                val silenceTime =
                    (fragment.viewModel.status.value as NotificationStatusInfo?)?.until
                binding.tvBannerText.text = fragment.getString(R.string.notifications_are_silenced_until, DateTimeUtils.formatEpochSeconds("$silenceTime".toLong()))
                val resumeNotificationsText = fragment.resources.getString(R.string.resume_notifications_link)
                binding.tvBannerLink.text = resumeNotificationsText
                ea_2.z(binding.bannerClose)
                val historyDayClickHandler = HistoryDayClickHandler(fragment, 1)
                binding.tvBannerLink.setOnClickListener(historyDayClickHandler)
                ea_2.T(binding.historyDataSensitivityBanner)
            }
        }
    }
}
