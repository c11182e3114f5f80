package com.cybemex.dione

import java.util.HashMap
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/** Sends the enable-internet request with the owner's extra parameters and hands its answer to an EnableInternetHandler. */
internal class LoadExtraParamsSuspend(private val owner: SpeedTestViewModel) {
    suspend operator fun invoke() {
        val extraParams: HashMap<String, String> = owner.extraParameters
        // The call gets only extraParams and the owner's repository; no signal readings are added.
        val session = EnableInternetCall(
            null, 
            null, 
            null, 
            extraParams, 
            owner.repository
        )
        val handler = EnableInternetHandler(owner)

        @Suppress("UNCHECKED_CAST")
        flow<Any?> { session(this) }.collect(handler as FlowCollector<Any?>)
    }
}
