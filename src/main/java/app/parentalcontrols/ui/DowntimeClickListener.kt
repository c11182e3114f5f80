/*
 * Serves the downtime screen's start-time, end-time and save buttons, and each logs its tap first
 * through performanceTimer cast to ScreenActionTracker. The time buttons open the fragment's
 * picker with a DowntimeTimePickedCallback. Save shows progress, then launches a view-model
 * coroutine that sends a block-all, enabled parental control request for the group. startTime,
 * endTime, the selected days and the group id are all read at the moment save is tapped.
 */
package app.parentalcontrols.ui

import android.view.View
import app.binding.DowntimeBinding
import app.parentalcontrol2.UpdateStatusCoroutine
import analytics.ScreenActionTracker
import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.homeapp.common.utils.Constants
import com.pelvatix.homeapp.parentalcontrols.fragments.DowntimeFragment
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.CreateParentalControlRequest
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.ParentalControlSchedule

class DowntimeClickListener(
    private val fragment: DowntimeFragment,
    private val binding: DowntimeBinding,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) = when (mode) {
        0 -> {
            (fragment.performanceTimer as ScreenActionTracker).reportClick(VZAnalyticConstants.Value.StartTimeButton)
            // true marks the start picker. The callback gets mode 1 here and mode 0 for the end
            // picker, the reverse of the button modes.
            fragment.showTimePicker(true, DowntimeTimePickedCallback(fragment, binding, 1))
            Unit
        }
        1 -> {
            (fragment.performanceTimer as ScreenActionTracker).reportClick(VZAnalyticConstants.Value.EndTimeButton)
            fragment.showTimePicker(false, DowntimeTimePickedCallback(fragment, binding, 0))
            Unit
        }
        else -> {
            (fragment.performanceTimer as ScreenActionTracker).reportClick(VZAnalyticConstants.Value.SaveDowntimeButton)
            fragment.showProgress(null)
            // All inputs are copied into locals before the launch. The coroutine therefore sends
            // the values as they were at the tap, even if the fragment changes afterwards.
            val viewModel = fragment.parentalControlViewModel
            val id = fragment.viewModel.id
            val selectedDays = binding.daysSelectionView.getSelectedDays()
            val startTime = fragment.startTime
            val endTime = fragment.endTime
            val name = fragment.viewModel.groupName
            // Saves the schedule as a block-all parental control for the group
            CommonUtils.launchInViewModelScope(viewModel) {
                // The single HourRange receives endTime's first and second ahead of startTime's.
                // It covers the selected days in one TimeSegment, so any edit to the order changes
                // the saved schedule.
                UpdateStatusCoroutine(
                    CreateParentalControlRequest(
                        accessType = Constants.AccessType.PC_ACCESS_TYPE_BLOCK_ALL.value,
                        enabled = true,
                        schedule = ParentalControlSchedule(
                            true,
                            listOf(
                                ParentalControlSchedule.TimeSegment(
                                    selectedDays,
                                    listOf(
                                        ParentalControlSchedule.TimeSegment.HourRange(
                                            endTime.first,
                                            endTime.second,
                                            startTime.first,
                                            startTime.second,
                                        ),
                                    )
                                ),
                            )
                        ),
                    ),
                    id,
                    viewModel,
                )
            }
            // Unit gives every branch the same type, since onClick is written as an expression
            // body.
            Unit
        }
    }
}
