/*
 * Relays events from this module to a host app through process-wide shared flows and LiveData.
 * Analytics events and action requests are emitted from BackgroundScope, while toolbar visibility
 * and support payloads are emitted in the caller's coroutine. executeAction serialises an
 * MvaData.Action into a Gson tree before executeRequest emits it. Every flow has replay 0, so
 * collectors that subscribe late miss earlier values. When a buffer is full, the oldest value is
 * dropped instead of the emitter being suspended.
 */
package com.cybemex.dione.common

import androidx.lifecycle.MutableLiveData as j0_2
import com.google.android.gms.internal.mlkit_vision_barcode.i9_2
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.cybemex.dione.common.compatibility.MvaData
import kotlinx.coroutines.flow.SharedFlow as EventFlow
import kotlinx.coroutines.flow.MutableSharedFlow as MutableEventFlow
import kotlinx.coroutines.flow.MutableSharedFlow as mutableEventFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.channels.BufferOverflow
import scope.BackgroundScope

object HostAppEventBridge {

    /**
     * With an extra buffer of 4, each collector present at emission time can hold up to four
     * pending events. If there are no collectors, the event is dropped.
     */
    private val _analyticsFlow: MutableEventFlow<JsonObject> =
        mutableEventFlow(0, 4, BufferOverflow.DROP_OLDEST) //Transform it to read only flow
    val analyticsFlow: EventFlow<JsonObject> = _analyticsFlow.asSharedFlow()

    /**
     * A MutableLiveData (imported as j0_2) keeps its latest title for observers that arrive later,
     * unlike the flows here.
     */
    val navTitle = j0_2<String>()

    /**
     * With a one-slot buffer, a second request that arrives before a slow collector takes the
     * first replaces the first request.
     */
    private val _requestFlow: MutableEventFlow<JsonObject> =
        mutableEventFlow(0, 1, BufferOverflow.DROP_OLDEST) //Transform it to read only flow
    val requestFlow: EventFlow<JsonObject> = _requestFlow.asSharedFlow()

    val tabBarHideState = j0_2<Boolean>()

    /**
     * This flow is exposed as mutable, so any code that holds it can emit.
     */
    val toolbarVisibilityState: MutableEventFlow<Boolean> = mutableEventFlow(0, 1, BufferOverflow.DROP_OLDEST)

    val fabSupportPayloadState: MutableEventFlow<HashMap<String, String>> = mutableEventFlow(0, 1, BufferOverflow.DROP_OLDEST)

    /**
     * A single map shared by every setSupportPayload call; it is changed in place and never
     * cleared.
     */
    private val supportPayload = HashMap<String, String>()


    /**
     * The emit runs inside the lambda passed to i9_2.m together with BackgroundScope, so callers
     * that are not suspending can still publish.
     */
    fun publishAnalyticsEvent(jo: JsonObject) {
        i9_2.m(BackgroundScope, null, null, {
            _analyticsFlow.emit(jo)
        }, 3)
    }

    private fun executeRequest(webRequestData: JsonObject) {
        i9_2.m(BackgroundScope, null, null, {
            _requestFlow.emit(webRequestData)
        }, 3)
    }


    /**
     * Publishes a single action.
     * This method constructs an MvaData.Action object from provided parameters,
     * converts it to JSON, and emits it on the request flow.
     *
     * NOTE:
     * - This is a one-shot action dispatch and does not accumulate multiple actions.
     * - Invoke this method each time you need to send an additional request/action.
     */
    fun executeAction(
        actionType: String,
        appContext: String,
        extraParams: HashMap<String, Any?>? = null,
        pageType: String,
        presentationStyle: String,
        requestUrl: String?,
        title: String,
        panel: String? = null,
        browserUrl: String? = null,
        analyticsData: HashMap<String, String>? = null,
        url: String? = null
    ) {
        // The arguments are passed by position, so their order must match the order of
        // MvaData.Action's constructor parameters.
        val actions= MvaData.Action(
            actionType,
            appContext,
            extraParams,
            pageType,
            presentationStyle,
            requestUrl,
            title,
            panel,
            browserUrl,
            analyticsData,
            url
        )
        // Gson's default settings leave null fields, such as panel or url, out of the JSON object.
        val action = Gson().toJsonTree(actions).asJsonObject
        executeRequest(action)
    }


    suspend fun publishToolbarVisibility(visible: Boolean) {
        toolbarVisibilityState.emit(visible)
    }

    /**
     * A non-null map sets staticScreenSupport and copies fivegMdn through toString, so a key that
     * is present with a null value becomes the text null. A null map removes staticScreenSupport
     * but keeps any fivegMdn set earlier.
     */
    suspend fun setSupportPayload(extraParameters: HashMap<String, Any?>?) {
        if (extraParameters != null) {
            supportPayload["getSupportConfig"] = "yes"
            supportPayload["selfInstallIndicator"] = ""
            supportPayload["pageType"] = ""
            supportPayload["staticScreenSupport"] = ""
            if (extraParameters.containsKey("fivegMdn")) {
                supportPayload["fivegMdn"] = extraParameters["fivegMdn"].toString()
            }
        } else {
            supportPayload["getSupportConfig"] = "yes"
            supportPayload["selfInstallIndicator"] = ""
            supportPayload["pageType"] = ""
            supportPayload.remove("staticScreenSupport")
        }
        // The same map instance is emitted every time, so a collector that keeps it will see later
        // edits.
        fabSupportPayloadState.emit(supportPayload)
    }


}
