package limiter

import app.cache.ClientPluginFactory
import crsp.auth.CrspApiCallLimiterPlugin
import io.ktor.util.pipeline.PipelineContext
import kotlin.coroutines.Continuation

/**
 * The request interceptor of the API call limiter plugin: the rest of the call runs while it
 * holds one permit of the limiter (ClientPluginFactory.runWithRateLimit). [kind] is the tag its
 * creator passes.
 */
class LimitInterceptor<S : Any, C : Any>(
    private val kind: Int,
    continuation: Continuation<*>?,
) : suspend (PipelineContext<S, C>, S) -> Unit {
    override suspend fun invoke(context: PipelineContext<S, C>, subject: S) {
        ClientPluginFactory.runWithRateLimit(CrspApiCallLimiterPlugin.apiCallLimiterBlock) {
            context.proceed()
        }
    }
}
