/*
 * Implements ktor's HttpClientPlugin once and chooses, by the integer variant, which plugin object
 * is built, how it is attached to a client and under which attribute key it is stored. ktor calls
 * prepare with the configuration block, then install with the object prepare returned, and reads
 * key to identify the plugin. All three members must agree on the variant, because install casts
 * the feature to the type prepare produced. Variants 1 and 2 spread one plugin over the send,
 * receive and response pipelines and may add a ResponseObserver. The companion holds a
 * semaphore-guarded runner and the ResponseObserver installer both branches share.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.cache

import com.pelvatix.vz_common_mw_lib.logger.module.ModuleLoggerType
import com.pelvatix.vz_common_mw_lib.logger.module.http.HttpClientLogger.LogLevel
import com.pelvatix.vz_crsp_sdk_lib.common.logger.LogLevel as CrspLogLevel
import crsp.auth.CrspApiCallLimiterPlugin
import crsp.auth.ApiPlugin
import io.ktor.util.pipeline.PipelinePhase as q0_2
import io.ktor.client.plugins.HttpClientPlugin as x_2
import io.ktor.client.HttpClient
import httplogging.HttpLoggerStart
import httplogging.HttpLoggerBody
import crsplogging.ExceptionStart
import crsplogging.ExceptionBody
import holders.TaggedConfig
import limiter.LimitInterceptor
import interceptors.PhaseInterceptor
import io.ktor.client.plugins.BodyProgress
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.HttpCallValidator
import io.ktor.client.plugins.HttpPlainText
import io.ktor.client.plugins.HttpRequestLifecycle
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.cache.HttpCache
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.observer.ResponseObserver
import io.ktor.client.request.HttpSendPipeline
import io.ktor.client.request.HttpRequestPipeline
import io.ktor.client.statement.HttpReceivePipeline
import io.ktor.client.statement.HttpResponsePipeline
import java.nio.charset.Charset

// One instance per plugin kind; [variant] selects which plugin is prepared, installed and keyed.
class ClientPluginFactory(@JvmField var variant: Int) : x_2<Any, Any> {
    companion object {
        // Runs the block while holding a permit of the API call limiter's semaphore.
        @JvmStatic
        suspend fun runWithRateLimit(featureInstance: ClientPluginFactory, block: suspend () -> Any?): Any? {
            // The permit count is clamped with maxOf, so a negative count is logged as 0.
            val limitState = CrspApiCallLimiterPlugin.limitState
            CrspApiCallLimiterPlugin.logger.info(
                "Max API call is " + maxOf(limitState.value.availablePermits, 0)
            )
            val semaphore = limitState.value
            // Acquire happens before the try, so a cancelled or failed acquire never releases a
            // permit it did not get; the finally releases it even when the block throws.
            semaphore.acquire()
            try {
                return block()
            } finally {
                semaphore.release()
            }
        }

        /**
         * Used by variants 1 and 2 for their body observers and by the fallback branch for a plain
         * ResponseObserver.
         */
        @JvmStatic
        fun registerPluginHook(plugin: ResponseObserver, scope: HttpClient) {
            ResponseObserver.install(plugin, scope)
        }
    }

    /**
     * Values of i outside 1..13 fall back to variant 0 (AppViewModel), while 13 reaches the else
     * branches that use ResponseObserver; j is ignored.
     */
    constructor(i: Int, j: Int) : this(if (i in 1..13) i else 0)

    /**
     * Variants 0, 3 and 4 never run the block, so any configuration passed for them has no effect.
     */
    override fun prepare(block: Any.() -> Unit): Any = when (variant) {
        0 -> AppViewModel()

        // The logger and level defaults are set before the block runs, so values the block assigns
        // win, and HttpLogger is built from the final values.
        1 -> app.http.logging.LoggingConfig().run {
            logger = ModuleLoggerType.HTTP.createLogger()
            level = LogLevelDefaults.httpLogLevel()
            block(this)
            app.http.logging.HttpLogger(logger, level)
        }

        2 -> holders.TaggedConfig(28).run {
            block(this)
            // The config's logger and level are cast here, so a block that leaves other types in
            // them fails with ClassCastException.
            logging3.ExceptionModule(logger as crsplogging.CrspLogger, level as CrspLogLevel)
        }

        3 -> CrspApiCallLimiterPlugin()

        4 -> ApiPlugin()

        // Variants 5 to 13 are ktor's own plugins: each is prepared, installed and keyed by the
        // plugin itself.
        5 -> BodyProgress.prepare(block)

        // This variant hands the block to DefaultRequest instead of running it here.
        6 -> DefaultRequest.prepare(block)

        // The validators and exception handlers are passed in reverse order, so the entries the
        // block appended last come first.
        7 -> HttpCallValidator.prepare(block)

        8 -> HttpPlainText.prepare(block)

        9 -> HttpRequestLifecycle.prepare(block)

        10 -> HttpSend.prepare(block)

        11 -> HttpCache.prepare(block)

        12 -> ContentNegotiation.prepare(block)

        else -> ResponseObserver.prepare(block)
    }

    /**
     * Feature must be the object prepare returned for this same variant, or the casts below throw.
     */
    override fun install(feature: Any, scope: HttpClient) {
        when (variant) {
            0 -> scope.receivePipeline.intercept(HttpReceivePipeline.Before, interceptors.PhaseInterceptor(1, null))
            1 -> {
                val logger = scope.sendPipeline
                val plugin = feature as app.http.logging.HttpLogger
                // The same plugin instance feeds three interceptors whose third argument tells the
                // phases apart: 0 for send Monitoring, 1 for receive State, 2 for response
                // Receive.
                logger.intercept(HttpSendPipeline.Monitoring, httplogging.HttpLoggerStart(plugin, null, 0))
                scope.receivePipeline.intercept(HttpReceivePipeline.State, httplogging.HttpLoggerStart(plugin, null, 1))
                scope.responsePipeline.intercept(HttpResponsePipeline.Receive, httplogging.HttpLoggerStart(plugin, null, 2))
                // At WARN only the three interceptors are added; any other level also installs a
                // ResponseObserver that passes responses to HttpLoggerBody.
                if (plugin.level != LogLevel.WARN) registerPluginHook(
                    ResponseObserver(httplogging.HttpLoggerBody(plugin, null), null), scope
                )
            }

            2 -> {
                val logger2 = scope.sendPipeline
                val plugin2 = feature as logging3.ExceptionModule
                // Mirrors variant 1 phase for phase, with ExceptionStart and indices 0 to 2.
                logger2.intercept(HttpSendPipeline.Monitoring, crsplogging.ExceptionStart(plugin2, null, 0))
                scope.receivePipeline.intercept(HttpReceivePipeline.State, crsplogging.ExceptionStart(plugin2, null, 1))
                scope.responsePipeline.intercept(HttpResponsePipeline.Receive, crsplogging.ExceptionStart(plugin2, null, 2))
                // Same WARN rule as variant 1, compared against the CRSP log level type.
                if (plugin2.level != CrspLogLevel.WARN) registerPluginHook(
                    ResponseObserver(crsplogging.ExceptionBody(plugin2, null), null), scope
                )
            }

            // Runs before any other request-pipeline phase.
            3 -> scope.requestPipeline.intercept(HttpRequestPipeline.Before, limiter.LimitInterceptor(3, null))

            4 -> {
                // Shares the receive pipeline's Before phase with variant 0, which uses
                // PhaseInterceptor with 1 instead of 3.
                scope.receivePipeline.intercept(HttpReceivePipeline.Before, interceptors.PhaseInterceptor(3, null))
            }

            5 -> BodyProgress.install(feature as BodyProgress, scope)
            6 -> DefaultRequest.install(feature as DefaultRequest, scope)
            // Adds the "BeforeReceive" phase before the response pipeline's Receive phase and
            // takes part in HttpSend's calls.
            7 -> HttpCallValidator.install(feature as HttpCallValidator, scope)
            8 -> HttpPlainText.install(feature as HttpPlainText, scope)
            9 -> HttpRequestLifecycle.install(feature as HttpRequestLifecycle, scope)
            10 -> HttpSend.install(feature as HttpSend, scope)
            // Adds the "Cache" phase after the send pipeline's State phase.
            11 -> HttpCache.install(feature as HttpCache, scope)
            12 -> ContentNegotiation.install(feature as ContentNegotiation, scope)
            else -> registerPluginHook(feature as ResponseObserver, scope)
        }
    }

    /**
     * Branches yield keys of differing type parameters, so the result is cast unchecked to
     * AttributeKey<Any>.
     */
    @Suppress("UNCHECKED_CAST")
    override val key: io.ktor.util.AttributeKey<Any>
        get() = when (variant) {
            0 -> AppViewModel.key
            // Both logging variants read a Lazy, so every access returns the same key instance.
            1 -> app.http.logging.HttpLogger.lazyKey.value as io.ktor.util.AttributeKey<*>
            2 -> logging3.ExceptionModule.lazyKey.value as io.ktor.util.AttributeKey<*>
            // Unlike the other branches, this key is built anew on every read.
            3 -> io.ktor.util.AttributeKey<Any>("CRSPAPICallLimiterPlugin")
            4 -> ApiPlugin.key
            5 -> BodyProgress.key
            6 -> DefaultRequest.key
            7 -> HttpCallValidator.key
            8 -> HttpPlainText.key
            9 -> HttpRequestLifecycle.key
            10 -> HttpSend.key
            11 -> HttpCache.key
            12 -> ContentNegotiation.key
            else -> ResponseObserver.key
        } as io.ktor.util.AttributeKey<Any>
}
