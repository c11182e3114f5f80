/*
 * Collects session-start states into the SpeedTestViewModel: a success merges the response's extra
 * parameters and marks the session successful, an error marks it failed, and any other state
 * changes nothing.
 */
package com.cybemex.dione

import com.cybemex.dione.newInstall.data.InitSessionResponse
import kotlinx.coroutines.flow.FlowCollector

class InitSessionCollector2(private val viewModel: SpeedTestViewModel) : FlowCollector<ScreenState>  {
    override suspend fun emit(value: ScreenState) {
        if(value is SuccessResult) {
            // The cast throws if a SuccessResult carries anything other than an
            // InitSessionResponse.
            val res: InitSessionResponse = value.response as InitSessionResponse
            val sessionData = res.initSessionData
            if(sessionData != null) {
                // Only primitive values are copied, and existing keys are never overwritten
                sessionData.extraParameters?.entrySet()?.forEach { (key, element) ->
                    if (!viewModel.extraParameters.containsKey(key) && element.isJsonPrimitive) {
                        viewModel.extraParameters[key] = element.asString
                    }
                }
            }
            // Success is set even when initSessionData is null, so it never depends on extra
            // parameters being present.
            viewModel.sessionState.value = SuccessResult(Unit)
        } else if (value is ErrorState) {
            viewModel.sessionState.value = ErrorState(RequestFailedException())
        }
    }
}
