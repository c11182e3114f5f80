package app.altaza

import api.EngineServices
import com.pelvatix.vz_crsp_sdk_lib.model.HAResumableEventType
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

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
