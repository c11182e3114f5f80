/*
 * Handles dialog buttons for DowntimeFragment, choosing behaviour by the pos given at
 * construction. pos 0 navigates back, and pos 1 reports the delete alert and sends an update
 * request built from the fragment's selected days and times for the current schedule id. Any other
 * pos reports the cancel alert and cancels the dialog.
 */
package app.parentalcontrols.ui

import android.content.DialogInterface
import com.pelvatix.homeapp.common.utils.Constants
import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.homeapp.parentalcontrols.fragments.DowntimeFragment
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants.Value
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.CreateParentalControlRequest
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.ParentalControlSchedule
import app.constants2.AnalyticsTracker
import app.parentalcontrol2.UpdateRequestCoroutine
import androidx.navigation.fragment.findNavController

class DowntimeDialogClickListener(
    val fragment: DowntimeFragment,
    val pos: Int
) : DialogInterface.OnClickListener {

    /**
     * The which argument is ignored. The same listener does the same thing for whichever button it
     * is attached to.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (pos) {
            0 -> {
                fragment.findNavController().navigateUp()
            }
            1 -> {
                val scheduleId = fragment.viewModel.id
                // Without a schedule id nothing happens at all: no progress indicator, no
                // analytics and no request.
                if (scheduleId != null) {
                    fragment.showProgress(null)
                    (fragment.performanceTimer as AnalyticsTracker).reportClick(Value.DeleteScheduleDowntimeAlert)
                    val viewModel = fragment.parentalControlViewModel
                    val days = fragment.selectedDays
                    val startTime = fragment.startTime
                    val endTime = fragment.endTime
                    // Built from the fragment's Pair values, passing endTime first and second,
                    // then startTime first and second.
                    val range = ParentalControlSchedule.TimeSegment.HourRange(
                        endTime.first,
                        endTime.second,
                        startTime.first,
                        startTime.second
                    )
                    // A single TimeSegment holds every selected day with this one range, and the
                    // schedule's first argument is false.
                    val schedule = ParentalControlSchedule(
                        false,
                        listOf(ParentalControlSchedule.TimeSegment(days, listOf(range)))
                    )
                    // Only the block-all access type code, a false flag and the schedule are
                    // filled in. All other fields are null.
                    val request = CreateParentalControlRequest(
                        null,
                        null,
                        null,
                        Constants.AccessType.PC_ACCESS_TYPE_BLOCK_ALL.code,
                        false,
                        null,
                        null,
                        schedule
                    )
                    // The request and scheduleId go to UpdateRequestCoroutine, launched through
                    // CommonUtils.launchInLifecycle with parentalControlViewModel.
                    CommonUtils.launchInLifecycle(viewModel) { UpdateRequestCoroutine(request, scheduleId, viewModel) }
                }
            }
            else -> {
                (fragment.performanceTimer as AnalyticsTracker).reportClick(Value.CancelScheduleDowntimeAlert)
                // A null dialog skips the cancel, but the click has already been reported.
                dialog?.cancel()
            }
        }
    }
}
