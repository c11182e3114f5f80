/*
 * Builds a parental-control request with the block-all access type, no devices and one schedule
 * segment, and sends it through the parental-control service for the given account. On success the
 * caller's callback runs on the main dispatcher; on failure the error goes to handleFailure. The
 * class wraps the extension as a suspend lambda that ignores its scope and continuation.
 */
package app.home2

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import api.ParentalControlServices
import com.pelvatix.homeapp.common.utils.Constants
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.CreateParentalControlRequest
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.ParentalControlSchedule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Coroutine for creating a "Block All" parental control schedule.
 */
internal suspend fun HomeViewModel.createBlockAllScheduleCoroutine(accountId: String, onSuccess: () -> Unit) {
    // The single segment lists all seven day indices, 0 to 6, with one hour range whose start and
    // end are both 0:00.
    val segment = ParentalControlSchedule.TimeSegment(
        daysOfTheWeek = listOf(0, 1, 2, 3, 4, 5, 6),
        hourRanges = listOf(
            ParentalControlSchedule.TimeSegment.HourRange(
                startTimeHour = 0,
                startTimeMinute = 0,
                endTimeHour = 0,
                endTimeMinute = 0
            )
        )
    )

    val request = CreateParentalControlRequest(
        accessType = Constants.AccessType.PC_ACCESS_TYPE_BLOCK_ALL.value,
        devices = emptyList(),
        schedule = ParentalControlSchedule(
            activeDuring = true,
            timeSegments = listOf(segment)
        )
    )

    val result = ParentalControlServices.getParentalControl().updateParentalControl(request, accountId)
    if (result.isSuccess()) {
        result.getOrThrow()
        // Switching to Dispatchers.Main makes onSuccess run on the main thread whatever dispatcher
        // the caller used.
        withContext(Dispatchers.Main) {
            invokeCallbackCoroutine(onSuccess)
        }
    }

    // This check is separate from isSuccess, so only a failed result gets here; it asks for an
    // error dialog and for loading to be dismissed.
    result.getFailure()?.let { error ->
        handleFailure(error, showErrorDialog = true, dismissLoading = true)
    }
}

/** Creating the block-all schedule as a coroutine block: [createBlockAllScheduleCoroutine] on [viewModel]. */
class CreateBlockAllScheduleCoroutine(
    private val accountId: String,
    private val onSuccess: () -> Unit,
    private val viewModel: HomeViewModel,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.createBlockAllScheduleCoroutine(accountId, onSuccess)
}
