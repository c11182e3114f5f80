package com.cybemex.dione

import com.cybemex.dione.newInstall.data.InitSessionResponse
import kotlinx.coroutines.flow.FlowCollector
import java.util.HashMap

internal class InitSessionFlowCollector(
    private val sessionRepo: NewInstallSource,
    private val params: HashMap<String, Any?>
){

    /**
     * Emits the default state first, so collectors get it before any availability or session
     * result.
     */
    suspend fun collect(item: FlowCollector<Any?>): Unit {
        item.emit(DefaultScreenState.instance)
        // The error emitter writes into this same collector; on false no initSession call is made.
        val isApiAvailable = (sessionRepo.dioneRepository as FeedbackRepository).checkAvailability( postRequest = ErrorEmitCoroutine(item = item, continuation = null))
        if (isApiAvailable) {
            val call = InitSessionCall(
                sessionRepo = sessionRepo,
                params = params, continuation = null
            )
            val onSuccess = InitSessionCollector(
                item = item, continuation = null
            )
            // Success and error handlers both emit into the same collector as the default state.
            val onError = ErrorEmitter3(
                item = item, continuation = null
            )
            (sessionRepo.dioneRepository as FeedbackRepository).callApi<InitSessionResponse>(
                tag = "initSession",
                call = call,
                onSuccess = onSuccess,
                onError = onError,
                isGet = false,
                isList = false,
                type = InitSessionResponse::class
            )
        }
    }
}
