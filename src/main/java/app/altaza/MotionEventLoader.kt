/*
 * Asks the engine to resume the silenced MOTION_DETECTED event type. On success it posts the
 * result to the calendar view model's motionData, and a failure goes to postErrorEvent. Unlike the
 * other loaders, it calls the engine without casting it to AltaZaApi.
 */
package app.altaza

import api.EngineServices
import com.pelvatix.vz_crsp_sdk_lib.model.HAResumableEventType
import kotlinx.coroutines.CoroutineScope

class MotionEventLoader(
    private val viewModel: AltaZaCalendarViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {  // ← receive scope

        val response = EngineServices.getEngine().resumeSilencedOption(HAResumableEventType.MOTION_DETECTED)

        if (response.isSuccess()) {

            viewModel.notifySuccess(
                viewModel.motionData,
                response.getOrNull()
            )

        }
        response.getFailure()?.let {
            viewModel.postErrorEvent(it)
        }
    }
}
