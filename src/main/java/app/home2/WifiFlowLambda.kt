/*
 * Runs nine suspend bodies on one SuspendLambda of arity 3, chosen by caseIndex: building three
 * Wi-Fi network tabs from a list and SON settings, turning sharing commands into a flow to
 * collect, combining a settings menu and a response into a SettingsState, two ktor client pipeline
 * interceptors, and four variants that apply a captured suspend function and emit its result.
 * invoke never runs the receiver itself. It builds a fresh instance with the same caseIndex and
 * payload, stores the two arguments in first and second, and starts it through invokeSuspend. Each
 * body is a state machine on label, and before each suspension it saves in first and second the
 * values it reads again after resuming.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.home2

import io.ktor.http.contentType
import io.ktor.serialization.suitableCharset
import com.google.android.gms.internal.mlkit_vision_barcode.i9_2
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.SettingsMenu
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.HAResponse
import com.pelvatix.vz_crsp_sdk_lib.model.SONSettings
import com.pelvatix.vz_crsp_sdk_lib.model.Wifi
import com.pelvatix.vz_crsp_sdk_lib.model.WifiFields
import app.altaza.AltaZaDashboardViewModel
import app.altaza.SettingsState
import app.wifi.NetworkTab
import kotlinx.coroutines.flow.SharingCommand
import kotlin.NoWhenBranchMatchedException
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import kotlin.jvm.functions.Function4
import kotlin.jvm.functions.Function5
import java.nio.charset.Charset
import kotlin.text.Charsets

// One class backs several suspend lambdas: caseIndex selects the body, payload holds the captured value.
internal class WifiFlowLambda : SuspendLambda, Function3<Any?, Any?, Any?, Any?> {
    /**
     * Resume point: 0 before the first step, 1 after the first suspension, 2 after the second.
     * Bodies 0 and 2 never suspend and accept only 0. Body 1 accepts 0 and 1, the others accept 0
     * to 2, and any other label throws IllegalStateException.
     */
    var label: Int = 0
    // Invocation arguments, also kept here across suspension points.
    var first: Any? = null
    var second: Any? = null
    /**
     * Picks the body in invokeSuspend and the branch in invoke. Copies keep it, except that
     * runCollect turns any index other than 1 into 5 and runWithArgs turns any index other than 6
     * or 7 into 8.
     */
    val caseIndex: Int
    /**
     * Its type depends on caseIndex: the Wi-Fi settings view model for 0, a Flow for 1, the
     * dashboard view model for 2, an HttpClient for 3, a ContentNegotiation plugin for 4, and a
     * suspend function taking one, three, four or two arguments for 5, 6, 7 and 8.
     */
    val payload: Any?

    constructor(payload: Any?, completion: Continuation<Any?>?, caseIndex: Int) : super(3, completion) {
        this.caseIndex = caseIndex
        this.payload = payload
    }

    /**
     * Same fields as the other constructor with the first two parameters swapped. The arity 3
     * given to SuspendLambda counts the two arguments plus the continuation that invoke takes.
     */
    constructor(completion: Continuation<Any?>?, payload: Any?, caseIndex: Int) : super(3, completion) {
        this.caseIndex = caseIndex
        this.payload = payload
    }

    /**
     * Starts a fresh copy for a collector and one value. Index 1 keeps the sharing-command body.
     * Any other index runs body 5, and the cast then throws ClassCastException if payload is not a
     * one-argument suspend function.
     */
    fun runCollect(collector: kotlinx.coroutines.flow.FlowCollector<Any?>, value: Any?, completion: Continuation<Any?>?): Any? {
        return when (caseIndex) {
            1 -> WifiFlowLambda(completion, payload, 1).also {
                it.first = collector
                it.second = value
            }.invokeSuspend(Result.success(Unit))
            else -> WifiFlowLambda(payload as Function2<*, *, *>, completion, 5).also {
                it.first = collector
                it.second = value
            }.invokeSuspend(Result.success(Unit))
        }
    }

    /**
     * Like runCollect, but for an argument array. Indices 6 and 7 keep their body and any other
     * index runs body 8. The array must hold at least as many entries as the chosen body reads
     * (three, four or two), or indexing throws.
     */
    fun runWithArgs(collector: kotlinx.coroutines.flow.FlowCollector<Any?>, values: Array<Any?>, completion: Continuation<Any?>?): Any? {
        return when (caseIndex) {
            6 -> WifiFlowLambda(completion, payload, 6).also {
                it.first = collector
                it.second = values
            }.invokeSuspend(Result.success(Unit))
            7 -> WifiFlowLambda(completion, payload, 7).also {
                it.first = collector
                it.second = values
            }.invokeSuspend(Result.success(Unit))
            else -> WifiFlowLambda(payload as Function3<*, *, *, *>, completion, 8).also {
                it.first = collector
                it.second = values
            }.invokeSuspend(Result.success(Unit))
        }
    }

    /**
     * p1 and p2 are the lambda's arguments and p3 is the caller's continuation. Every branch
     * starts a new instance, so a call never changes this object's label, first or second, and the
     * object can be invoked again.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (caseIndex) {
            0 -> WifiFlowLambda(payload, p3 as Continuation<Any?>?, 0).also {
                it.first = p1
                it.second = p2
            }.invokeSuspend(Result.success(Unit))
            1 -> runCollect(p1 as kotlinx.coroutines.flow.FlowCollector<Any?>, p2, p3 as Continuation<Any?>?)
            2 -> WifiFlowLambda(payload, p3 as Continuation<Any?>?, 2).also {
                // A mismatched argument type throws ClassCastException here, before the body runs,
                // while null passes these nullable casts.
                it.first = p1 as SettingsMenu?
                it.second = p2 as HAResponse?
            }.invokeSuspend(Result.success(Unit))
            3 -> WifiFlowLambda(payload, p3 as Continuation<Any?>?, 3).also {
                it.first = p1
                it.second = p2
            }.invokeSuspend(Result.success(Unit))
            4 -> WifiFlowLambda(payload, p3 as Continuation<Any?>?, 4).also {
                it.first = p1
                it.second = p2
            }.invokeSuspend(Result.success(Unit))
            5 -> runCollect(p1 as kotlinx.coroutines.flow.FlowCollector<Any?>, p2, p3 as Continuation<Any?>?)
            6 -> runWithArgs(p1 as kotlinx.coroutines.flow.FlowCollector<Any?>, p2 as Array<Any?>, p3 as Continuation<Any?>?)
            7 -> runWithArgs(p1 as kotlinx.coroutines.flow.FlowCollector<Any?>, p2 as Array<Any?>, p3 as Continuation<Any?>?)
            else -> runWithArgs(p1 as kotlinx.coroutines.flow.FlowCollector<Any?>, p2 as Array<Any?>, p3 as Continuation<Any?>?)
        }
    }

    /**
     * Returns the body's value, or COROUTINE_SUSPENDED when a call inside it suspends. In that
     * case the callee later resumes this object, which re-enters here and takes the branch for the
     * label set before that call.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (caseIndex) {
            0 -> {
                if (label != 0) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Rethrows the failure if the coroutine was started with one. Each body begins
                // with the same step.
                result.getOrThrow()
                var items = first as List<Wifi>
                val settings = second as SONSettings
                // A null or false flag leaves the list as it is, so several primary networks can
                // reach the primary tab.
                if (settings.meshUserEnabledConfig == true) {
                    // Keep every non-primary network and only the first primary one.
                    val kept = ArrayList<Wifi>()
                    var i = 0
                    for (wifi in items) {
                        val nextIndex = i + 1
                        // i counts positions. A negative value means the Int index wrapped around,
                        // and that is reported as ArithmeticException instead of comparing against
                        // wrong positions.
                        if (i < 0) {
                            throw ArithmeticException("Index overflow has happened.")
                        }
                        if (wifi.getWifiType() == WifiFields.WifiType.PRIMARY) {
                            // For each primary entry, the position of the first primary entry is
                            // found again by scanning the list from the start and stopping at the
                            // first primary match.
                            var firstPrimaryIndex = 0
                            val iterator = items.iterator()
                            while (true) {
                                if (!iterator.hasNext()) {
                                    firstPrimaryIndex = -1
                                    break
                                }
                                val candidate = iterator.next()
                                if (candidate.getWifiType() == WifiFields.WifiType.PRIMARY) {
                                    break
                                }
                                firstPrimaryIndex++
                            }
                            // Example with entries P1, G, P2 (P primary, G guest): the first
                            // primary sits at 0, so P1 at 0 is kept, G is kept as non-primary, and
                            // P2 at 2 is dropped, giving P1, G.
                            if (i == firstPrimaryIndex) {
                                kept.add(wifi)
                            }
                        } else {
                            kept.add(wifi)
                        }
                        i = nextIndex
                    }
                    items = kept
                }
                val wifiSettings = payload as WifiSettingsViewModel
                // Always three tabs in the order primary, guest, IoT, each filled by filterByType
                // from the possibly reduced list. Only the primary tab carries the mesh flag, and
                // the other two get null. From P1, G the tabs hold [P1], [G] and an empty list.
                listOf(
                    NetworkTab(
                        WifiFields.WifiType.PRIMARY,
                        WifiSettingsViewModel.filterByType(wifiSettings, items, WifiFields.WifiType.PRIMARY),
                        null,
                        settings.meshUserEnabledConfig
                    ),
                    NetworkTab(
                        WifiFields.WifiType.GUEST,
                        WifiSettingsViewModel.filterByType(wifiSettings, items, WifiFields.WifiType.GUEST),
                        null,
                        null
                    ),
                    NetworkTab(
                        WifiFields.WifiType.IOT,
                        WifiSettingsViewModel.filterByType(wifiSettings, items, WifiFields.WifiType.IOT),
                        null,
                        null
                    )
                )
            }
            1 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val collector = first as kotlinx.coroutines.flow.FlowCollector<Any?>
                        // Throws ClassCastException if the second argument is not a
                        // SharingCommand.
                        val command = second as SharingCommand
                        // START collects payload. Both stop commands switch to an empty flow, so
                        // payload must be a Flow only when START can arrive.
                        val flow: kotlinx.coroutines.flow.Flow<Any?> = when (command) {
                            SharingCommand.START -> payload as kotlinx.coroutines.flow.Flow<Any?>
                            SharingCommand.STOP, SharingCommand.STOP_AND_RESET_REPLAY_CACHE -> kotlinx.coroutines.flow.emptyFlow()
                            else -> throw NoWhenBranchMatchedException()
                        }
                        // The label is set before starting the collection, so a resume re-enters
                        // at branch 1, which only rethrows a failure and then finishes with Unit.
                        label = 1
                        val collect: suspend () -> Any? = { flow.collect(collector) }
                        // The collection runs with this object as its continuation. If it finishes
                        // without suspending, control falls through to Unit.
                        if (collect.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            2 -> {
                if (label != 0) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.getOrThrow()
                // Progress is true while either input is missing. A present menu with a null
                // response gives true, and only two non-null values give false.
                val menu = first as SettingsMenu?
                val response = second as HAResponse?
                val progress = menu == null || response == null
                (payload as AltaZaDashboardViewModel).logger.log("** inside settingsStateFlow")
                SettingsState(menu, response, progress)
            }
            // Runs the client's receive pipeline on the call's response, stores the result on the
            // call, then continues the outer pipeline with that call as the subject.
            3 -> {
                val call: io.ktor.util.pipeline.PipelineContext<Any, Any>
                val responseParser: Any?
                val response: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        call = first as io.ktor.util.pipeline.PipelineContext<Any, Any>
                        responseParser = second
                        // Any other subject ends in IllegalStateException naming its class. A null
                        // subject instead fails at the !! in the class lookup with
                        // NullPointerException.
                        if (responseParser !is io.ktor.client.call.HttpClientCall) {
                            throw IllegalStateException(
                                "Error: HttpClientCall expected, but found " + responseParser + "(" + responseParser!!::class + ")."
                            )
                        }
                        val apiConfig = payload as io.ktor.client.HttpClient
                        val receivePipeline = apiConfig.receivePipeline
                        val body = responseParser.response
                        // Saved so that branch 1 can restore the context and the call after the
                        // receive pipeline suspends.
                        first = call
                        second = responseParser
                        label = 1
                        val execute: suspend () -> Any? = { receivePipeline.execute(Unit, body) }
                        response = execute.startCoroutineUninterceptedOrReturn(this)
                        if (response === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        responseParser = second
                        call = first as io.ktor.util.pipeline.PipelineContext<Any, Any>
                        // The receive pipeline's result arrives as the resume value and must be an
                        // HttpResponse, or the cast below throws ClassCastException.
                        response = result.getOrThrow()
                    }
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                (responseParser as io.ktor.client.call.HttpClientCall).setResponse(response as io.ktor.client.statement.HttpResponse)
                // Both slots are cleared before the final suspension because nothing after it
                // reads them. Branch 2 only rethrows a failure and returns Unit.
                first = null
                second = null
                label = 2
                // proceedWith makes the call, now holding the new response, the subject seen by
                // the remaining interceptors.
                val proceed: suspend () -> Any? = { call.proceedWith(responseParser) }
                if (proceed.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                Unit
            }
            // Converts a response body through content negotiation and continues the pipeline with
            // a new container that holds the converted value and the same expected type.
            4 -> {
                val call: io.ktor.util.pipeline.PipelineContext<Any, Any>
                val typeInfo: io.ktor.util.reflect.TypeInfo
                val converted: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        call = first as io.ktor.util.pipeline.PipelineContext<Any, Any>
                        val container = second as io.ktor.client.statement.HttpResponseContainer
                        typeInfo = container.expectedType
                        val body = container.response
                        // Without a Content-Type header the interceptor logs at trace level and
                        // returns without proceedWith, so the container goes on unchanged.
                        val contentType: io.ktor.http.ContentType? = (call.context as io.ktor.client.call.HttpClientCall).response.contentType()
                        if (contentType == null) {
                            io.ktor.util.logging.KtorSimpleLogger("io.ktor.client.plugins.contentnegotiation.ContentNegotiation").trace("Response doesn't have \"Content-Type\" header, skipping ContentNegotiation plugin")
                            return Unit
                        }
                        val clientCall = call.context as io.ktor.client.call.HttpClientCall
                        val headers = clientCall.request.headers
                        // The first Accept-Charset entry by quality that is "*" or supported by the
                        // JVM wins. "*" maps to UTF-8. If nothing matches, UTF-8 is used.
                        val responseCharset = headers.suitableCharset(Charsets.UTF_8)
                        // The conversion gets the request URL, the expected type, the raw body,
                        // the response content type and the chosen charset.
                        val keys = payload as io.ktor.client.plugins.contentnegotiation.ContentNegotiation
                        val scope = clientCall.request.url
                        first = call
                        // Only the expected type is saved, because nothing else from the container
                        // is read after the conversion resumes.
                        second = typeInfo
                        label = 1
                        val convert: suspend () -> Any? = { keys.convertResponse(scope, typeInfo, body, contentType, responseCharset) }
                        converted = convert.startCoroutineUninterceptedOrReturn(this)
                        if (converted === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        typeInfo = second as io.ktor.util.reflect.TypeInfo
                        call = first as io.ktor.util.pipeline.PipelineContext<Any, Any>
                        // On resume the conversion result is the resume value, and a failure is
                        // rethrown here.
                        converted = result.getOrThrow()
                    }
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // A null result means the body was not converted. Returning without proceedWith
                // leaves the original container in place.
                if (converted == null) {
                    return Unit
                }
                val container = io.ktor.client.statement.HttpResponseContainer(typeInfo, converted)
                first = null
                second = null
                label = 2
                val proceed: suspend () -> Any? = { call.proceedWith(container) }
                if (proceed.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                Unit
            }
            // Applies the captured one-argument suspend function to the second argument and emits
            // its result. Only the collector is kept across the first suspension, because the
            // argument is not read again.
            5 -> {
                val collector: kotlinx.coroutines.flow.FlowCollector<Any?>
                val value: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        collector = first as kotlinx.coroutines.flow.FlowCollector<Any?>
                        val argument = second
                        val function = payload as Function2<Any?, Any?, Any?>
                        first = collector
                        label = 1
                        // Passing this as the continuation makes the function's later result
                        // arrive as the resume value in branch 1.
                        value = function.invoke(argument, this)
                        if (value === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        collector = first as kotlinx.coroutines.flow.FlowCollector<Any?>
                        value = result.getOrThrow()
                    }
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Cleared before the emit because the emit lambda already captures the collector
                // in a local.
                first = null
                label = 2
                val emit: suspend () -> Any? = { collector.emit(value) }
                if (emit.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                Unit
            }
            // Same steps as body 5, with the first three array entries passed to a three-argument
            // suspend function.
            6 -> {
                val collector: kotlinx.coroutines.flow.FlowCollector<Any?>
                val value: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        collector = first as kotlinx.coroutines.flow.FlowCollector<Any?>
                        val values = second as Array<Any?>
                        val function = payload as Function4<Any?, Any?, Any?, Any?, Any?>
                        first = collector
                        label = 1
                        // Entries past index 2 are ignored. A shorter array throws
                        // ArrayIndexOutOfBoundsException before the function runs.
                        value = function.invoke(values[0], values[1], values[2], this)
                        if (value === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        collector = first as kotlinx.coroutines.flow.FlowCollector<Any?>
                        value = result.getOrThrow()
                    }
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                first = null
                label = 2
                val emit: suspend () -> Any? = { collector.emit(value) }
                if (emit.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                Unit
            }
            // Same steps as body 5, with the first four array entries passed to a four-argument
            // suspend function.
            7 -> {
                val collector: kotlinx.coroutines.flow.FlowCollector<Any?>
                val value: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        collector = first as kotlinx.coroutines.flow.FlowCollector<Any?>
                        val values = second as Array<Any?>
                        val function = payload as Function5<Any?, Any?, Any?, Any?, Any?, Any?>
                        first = collector
                        label = 1
                        value = function.invoke(values[0], values[1], values[2], values[3], this)
                        if (value === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        collector = first as kotlinx.coroutines.flow.FlowCollector<Any?>
                        value = result.getOrThrow()
                    }
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                first = null
                label = 2
                val emit: suspend () -> Any? = { collector.emit(value) }
                if (emit.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                Unit
            }
            else -> {
                // Same steps as body 5, with the first two array entries passed to a two-argument
                // suspend function. It is reached for caseIndex 8 and for any index outside 0 to
                // 7.
                val collector: kotlinx.coroutines.flow.FlowCollector<Any?>
                val value: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        collector = first as kotlinx.coroutines.flow.FlowCollector<Any?>
                        val values = second as Array<Any?>
                        val function = payload as Function3<Any?, Any?, Any?, Any?>
                        first = collector
                        label = 1
                        value = function.invoke(values[0], values[1], this)
                        if (value === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        collector = first as kotlinx.coroutines.flow.FlowCollector<Any?>
                        value = result.getOrThrow()
                    }
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                first = null
                label = 2
                val emit: suspend () -> Any? = { collector.emit(value) }
                if (emit.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                Unit
            }
        }
    }
}
