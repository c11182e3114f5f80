/*
 * Runs the init-session request as a flow body: it emits the default screen state, asks the
 * FeedbackRepository whether the API is available, and only then calls the initSession API, with
 * success and error handlers that emit into the same flow.
 */
package com.cybemex.dione

import com.cybemex.dione.newInstall.data.InitSessionResponse
import kotlinx.coroutines.flow.FlowCollector
import java.util.HashMap

internal class InitSessionFlowCollector(
    private val sessionRepo: NewInstallSource,
    private val params: HashMap<String, Any?>
){

    suspend fun collect(item: FlowCollector<Any?>): Unit {
        // Emitted first so collectors get a default state before any network result arrives.
        item.emit(DefaultScreenState.INSTANCE)
        val isApiAvailable = (sessionRepo.dioneRepository as FeedbackRepository).checkAvailability(postRequest = ErrorEmitCoroutine(item)::invoke)
        // When the API is unavailable nothing further is emitted here.
        if (isApiAvailable) {
            val call = InitSessionCall(sessionRepo, params)
            val onSuccess = InitSessionCollector(item)
            @Suppress("UNCHECKED_CAST")
            val onError = ErrorEmitter3(item, null) as suspend (Exception) -> Unit
            (sessionRepo.dioneRepository as FeedbackRepository).callApi<InitSessionResponse>(
                key = "initSession",
                call = call::invoke,
                onSuccess = onSuccess::invoke,
                onError = onError,
                forceRefresh = false,
                skipCache = false,
                type = InitSessionResponse::class
            )
        }
    }
}
