package app.cache

import com.pelvatix.vz_common_mw_lib.logger.module.ModuleLoggerType
import com.pelvatix.vz_common_mw_lib.logger.module.http.HttpClientLogger.LogLevel
import com.pelvatix.vz_crsp_sdk_lib.common.logger.LogLevel as CrspLogLevel
import crsp.auth.CrspApiCallLimiterPlugin
import crsp.auth.ApiPlugin
import io.ktor.util.pipeline.PipelinePhase as q0_2
import io.ktor.client.plugins.HttpClientPlugin as x_2
import java.nio.charset.Charset

// One instance per plugin kind; [variant] selects which plugin is prepared, installed and keyed.
class ClientPluginFactory(@JvmField var variant: Int) : x_2<Any, Any> {
    companion object {
        // Runs the block while holding a permit of the API call limiter's semaphore.
        @JvmStatic
        suspend fun runWithRateLimit(featureInstance: ClientPluginFactory, block: suspend () -> Any?): Any? {
            val limitState = CrspApiCallLimiterPlugin.limitState
            // The logged count is clamped at zero, so a negative value is shown as 0.
            CrspApiCallLimiterPlugin.logger.info(
                "Max API call is " + maxOf(sq.i_2.g.get(limitState.value as sq.i_2), 0)
            )
            val semaphore = limitState.value as sq.i_2
            // The permit is taken outside the try, so it is released only after a successful
            // acquire, and the finally block returns it even when the block throws.
            semaphore.a()
            try {
                return block()
            } finally {
                semaphore.c()
            }
        }

        @JvmStatic
        fun registerPluginHook(plugin: dp.f_2, scope: to.d_2) {
            scope.h.g(gp.a_2.h, dp.e_2(plugin, scope, null))
        }
    }

    /**
     * Values of i outside 1..13 fall back to variant 0 (AppViewModel), while 13 reaches the else
     * branches that use dp.f_2; j is ignored.
     */
    constructor(i: Int, j: Int) : this(if (i in 1..13) i else 0)

    override fun a(block: Any.() -> Unit): Any = when (variant) {
        0 -> AppViewModel()

        1 -> httplogging.HttpLoggerBuilder().run {
            log = ModuleLoggerType.HTTP.createLogger()
            level = LogLevelDefaults.httpLogLevel()
            block(this)
            app.http.logging.HttpLogger(log, level)
        }

        2 -> holders.TaggedConfig(28).run {
            block(this)
            logging3.ExceptionModule(logger as crsplogging.CrspLogger, level as CrspLogLevel)
        }

        3 -> CrspApiCallLimiterPlugin()

        4 -> ApiPlugin()

        5 -> zo.a_2()

        // This variant hands the block to zo.e_2 instead of running it here.
        6 -> zo.e_2(block)

        7 -> zo.r_2().run {
            block(this)
            // a and b are passed in reverse order, so the entries the block appended last come
            // first.
            zo.u_2(a.reversed(), b.reversed(), c)
        }

        8 -> builders.SetBuilder(18).run {
            block(this)
            @Suppress("UNCHECKED_CAST")
            zo.b0_2(
                charsets as Set<Charset>,
                weights as Map<Charset, Float>,
                charset as Charset,
                secondCharset as Charset
            )
        }

        9 -> zo.i0_2()

        10 -> counters.CountConfig(5).run {
            block(this)
            zo.o0_2(count)
        }

        11 -> ap.c_2().run {
            // a and b get defaults before the block runs so the block can override them; first and
            // second are fixed before the block and cannot be changed by it.
            a = bp.b_2.b.invoke() as bp.c_2
            b = bp.b_2.b.invoke() as bp.c_2
            val first = bp.e_2.a.invoke() as bp.e_2
            val second = bp.e_2.a.invoke() as bp.e_2
            block(this)
            ap.h_2(first, second, a, b)
        }

        12 -> cp.c_2().run {
            block(this)
            cp.g_2(b, a)
        }

        else -> app.holder.TaggedHolder(28).run {
            block(this)
            @Suppress("UNCHECKED_CAST")
            dp.f_2(filter as ((Any?) -> Boolean)?, handler as suspend (Any?) -> Unit)
        }
    }

    override fun b(feature: Any, scope: to.d_2) {
        when (variant) {
            0 -> scope.h.g(gp.a_2.f, interceptors.PhaseInterceptor(1, null))
            1 -> {
                val logger = scope.g
                val plugin = feature as app.http.logging.HttpLogger
                logger.g(ep.h_2.h, httplogging.HttpLoggerStart(plugin, null, 0))
                scope.h.g(gp.a_2.g, httplogging.HttpLoggerStart(plugin, null, 1))
                scope.f.g(gp.g_2.f, httplogging.HttpLoggerStart(plugin, null, 2))
                // At WARN level only the three start interceptors are installed; the body hook is
                // added for every other level.
                if (plugin.level != LogLevel.WARN) registerPluginHook(
                    dp.f_2(null, httplogging.HttpLoggerBody(plugin, null)), scope
                )
            }

            2 -> {
                val logger2 = scope.g
                val plugin2 = feature as logging3.ExceptionModule
                logger2.g(ep.h_2.h, crsplogging.ExceptionStart(plugin2, null, 0))
                scope.h.g(gp.a_2.g, crsplogging.ExceptionStart(plugin2, null, 1))
                scope.f.g(gp.g_2.f, crsplogging.ExceptionStart(plugin2, null, 2))
                // At WARN level only the three start interceptors are installed; the body hook is
                // added for every other level.
                if (plugin2.level != CrspLogLevel.WARN) registerPluginHook(
                    dp.f_2(null, crsplogging.ExceptionBody(plugin2, null)), scope
                )
            }

            3 -> scope.e.g(ep.f_2.f, limiter.LimitInterceptor(3, null))

            4 -> {
                scope.h.g(gp.a_2.f, interceptors.PhaseInterceptor(3, null))
            }

            5 -> {
                val phase = q0_2("ObservableContent")
                scope.e.f(ep.f_2.i, phase)
                scope.e.g(phase, interceptors.PhaseInterceptor(4, null))
                scope.h.g(gp.a_2.h, interceptors.PhaseInterceptor(5, null))
            }

            6 -> {
                val hook = feature as zo.e_2
                scope.e.g(ep.f_2.f, to.b_2(hook, null, 1))
            }

            7 -> {
                val config2 = feature as zo.u_2
                scope.e.g(ep.f_2.f, zo.q_2(config2, null, 0))
                val phase = q0_2("BeforeReceive")
                val reference = gp.g_2.f
                val receivePipeline = scope.f
                // Inserts the phase right before the reference phase unless it is already there
                if (!receivePipeline.e(phase)) {
                    val index = receivePipeline.c(reference)
                    // The reference phase has to be registered already, otherwise installation
                    // fails with code 4.
                    if (index == -1) {
                        throw errors.CodedException("Phase $reference was not registered for this pipeline", 4)
                    }
                    receivePipeline.a.add(index, up.c_2(phase, up.h_2()))
                }
                receivePipeline.g(phase, zo.q_2(config2, null, 1))
                (zo.y_2.a(scope, zo.o0_2.c) as zo.o0_2).a(zo.q_2(config2, null, 2))
            }

            8 -> {
                val config3 = feature as zo.b0_2
                scope.e.g(ep.f_2.i, zo.z_2(config3, null, 0))
                scope.f.g(gp.g_2.h, zo.z_2(config3, null, 1))
            }

            9 -> scope.e.g(ep.f_2.f, zo.h0_2(scope, null))
            10 -> scope.e.g(ep.f_2.j, zo.n0_2(feature as zo.o0_2, scope, null))
            11 -> {
                val config4 = feature as ap.h_2
                val phase = q0_2("Cache")
                scope.g.f(ep.h_2.g, phase)
                scope.g.g(phase, ap.b_2(config4, scope, null, 0))
                scope.h.g(gp.a_2.g, ap.b_2(config4, scope, null, 1))
            }

            12 -> {
                val config5 = feature as cp.g_2
                scope.e.g(ep.f_2.h, to.b_2(config5, null, 2))
                scope.f.g(gp.g_2.h, handlers.ReceiveHandler(config5, null, 4))
            }

            else -> registerPluginHook(feature as dp.f_2, scope)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override val key: io.ktor.util.AttributeKey<Any>
        get() = when (variant) {
            0 -> AppViewModel.key
            1 -> app.http.logging.HttpLogger.lazyKey.value as io.ktor.util.AttributeKey<*>
            2 -> logging3.ExceptionModule.lazyKey.value as io.ktor.util.AttributeKey<*>
            3 -> io.ktor.util.AttributeKey<Any>("CRSPAPICallLimiterPlugin")
            4 -> ApiPlugin.key
            5 -> zo.a_2.b
            6 -> zo.e_2.c
            7 -> zo.u_2.e
            8 -> zo.b0_2.e
            9 -> zo.i0_2.b
            10 -> zo.o0_2.d
            11 -> ap.h_2.d
            12 -> cp.g_2.d
            else -> dp.f_2.c
        } as io.ktor.util.AttributeKey<Any>
}
