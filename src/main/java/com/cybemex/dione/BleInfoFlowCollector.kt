@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.cybemex.dione

import com.cybemex.dione.blegatt.data.model.GetBleInfoResponse
import com.cybemex.dione.common.Config
import kotlinx.coroutines.flow.FlowCollector

class BleInfoFlowCollector(
    val owner: BleScanner,
    val results: HashMap<String, Any?>
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        // The initial state is always emitted first, even if the precheck fails.
        collector.emit(DefaultState.distinct)
        // If the precheck fails, its error lambda handles the collector and nothing else runs.
        if (!(owner.dioneRepository as ApiCaller).precheck(EmitErrorSuspendLambda(collector, null)))
            return

        try {
            // The request is made only when the BLE flow is enabled and a getBleInfo URL is
            // configured.
            if (Config.enableBleFlow && Config.getAPIUrl("getBleInfo").isNotBlank())
                (owner.dioneRepository as ApiCaller).callApi(
                    "getBleInfo",
                    BleInfoFetcher(owner, results, null),
                    BleInfoEmitter(collector, null),
                    ExceptionEmitter2(collector, null),
                    false,
                    false,
                    GetBleInfoResponse::class
                )
        } catch (ex: Exception) {
            // Failures of the request are ignored
        }
    }
}
