package bootstrap

import app.reflect.ContainerStatusLambda
import app.reflect.TutorialViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The start-up load of the tutorial screen, launched in [viewModel]'s scope: it publishes the
 * status of the sensing container. The continuation is not used.
 */
class TutorialLoadTask(
    private val viewModel: TutorialViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ContainerStatusLambda(viewModel).invoke()
    }
}
