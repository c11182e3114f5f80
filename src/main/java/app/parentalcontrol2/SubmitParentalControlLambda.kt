/*
 * Creates a parental-control group from the view model's state and reports the outcome back
 * through view-model events. The request carries the pending device MACs, the block-all access
 * value and a fixed schedule. If a photo can be read from the stored URI, it replaces the colour
 * code. Success raises the toast and success events, and failure goes to handleError with true.
 */
package app.parentalcontrol2

import api.ParentalControlServices
import app.holder.FileUriResolver
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.homeapp.common.utils.Constants
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.CreateParentalControlRequest
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.ParentalControlSchedule
import java.nio.file.Files
import kotlinx.coroutines.CoroutineScope

class SubmitParentalControlLambda(
    private val viewModel: DeviceListViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Covers all seven day indices with a single 0-to-0 hour range; the schedule built from it
        // passes false as its first argument.
        val segment = ParentalControlSchedule.TimeSegment(
            listOf(0, 1, 2, 3, 4, 5, 6),
            listOf(ParentalControlSchedule.TimeSegment.HourRange(0, 0, 0, 0))
        )
        val schedule = ParentalControlSchedule(false, listOf(segment))

        val groupId = viewModel.groupId
        val macAddresses = viewModel.pendingDevices.value?.map { it.mac }
        val blockedTypeValue = Constants.AccessType.PC_ACCESS_TYPE_BLOCK_ALL.value
        val accessType = viewModel.groupId
        val deviceCategories = viewModel.defaultColor
        var request = CreateParentalControlRequest(
            groupId,
            accessType,
            deviceCategories,
            blockedTypeValue,
            false,
            macAddresses,
            schedule = schedule
        )

        // Any failure while resolving or reading the file yields null, as a null URI does, so the
        // request keeps its colour.
        val photoBytes: ByteArray? = runCatching {
            viewModel.photoUri?.let { uri ->
                Files.readAllBytes(FileUriResolver.resolve(uri).toPath())
            }
        }.getOrNull()
        if (photoBytes != null) {
            // A photo takes the place of the default colour
            request = request.copy(colorCode = null, image = photoBytes)
        }

        val response = ParentalControlServices.getParentalControl().createParentalControl(request)
        if (response.isSuccess()) {
            viewModel.toastState.value = ConsumableEvent(true)
            viewModel._successEvents.value = ConsumableEvent(true)
        }
        response.getFailure()?.let { error ->
            viewModel.handleError(error, true)
        }
    }
}
