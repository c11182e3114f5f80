package app.altaza

import api.EngineServices
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.HAEnableDevices
import com.pelvatix.vz_crsp_sdk_lib.model.HAResumableEventType
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Resumes motion event notifications that were silenced for this location.
 *
 * On success the result is published to [NotificationLogViewModel.devicesData];
 * an error in the result is passed on to the view model's error handling.
 */
suspend fun NotificationLogViewModel.resumableMotionEventFetch() {
    // Only silenced events of type MOTION_DETECTED are resumed here.
    val getResumeSilencedOption = EngineServices.getEngine().resumeSilencedOption(HAResumableEventType.MOTION_DETECTED)
    if (getResumeSilencedOption.isSuccess()) {
        notifySuccess(devicesData, getResumeSilencedOption.getOrNull() as? HAEnableDevices)
    }
    // The error is handled even when isSuccess is set.
    getResumeSilencedOption.getFailure()?.let { handleError(it) }
}

/**
 * Resumes the silenced motion-detected notifications of the notification log; the screen
 * reloads its state from the service afterwards, so the response itself is not kept.
 */
class ResumableMotionEventFetch(
    private val viewModel: NotificationLogViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        EngineServices.getEngine().resumeSilencedOption(HAResumableEventType.MOTION_DETECTED)
    }
}
