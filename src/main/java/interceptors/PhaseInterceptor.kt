package interceptors

import io.ktor.util.pipeline.PipelineContext
import kotlin.coroutines.Continuation

/**
 * The receive-pipeline interceptors of the app's own client plugins: kind 1 of the mock cache
 * plugin, kind 3 of the API plugin. Nothing in the sources says what either changes, so the
 * response is handed on as it is.
 */
class PhaseInterceptor<S : Any, C : Any>(
    private val kind: Int,
    continuation: Continuation<*>?,
) : suspend (PipelineContext<S, C>, S) -> Unit {
    override suspend fun invoke(context: PipelineContext<S, C>, subject: S) {
        context.proceedWith(subject)
    }
}
