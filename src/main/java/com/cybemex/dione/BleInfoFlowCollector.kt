/*
 * Runs as a flow body that reports a BLE info request to one collector. It emits the default
 * screen state, then stops early if the repository's availability check fails; that check reports
 * its error through the same collector. Otherwise it asks the repository to call getBleInfo, with
 * three callbacks: one fills the request from the owner and results, one emits success and one
 * emits errors.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.cybemex.dione

import com.cybemex.dione.blegatt.data.model.GetBleInfoResponse
import com.cybemex.dione.common.Config
import kotlinx.coroutines.flow.FlowCollector

class BleInfoFlowCollector(
    val owner: BleScanner,
    val results: HashMap<String, Any?>
) : suspend (FlowCollector<Any?>) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(DefaultScreenState.INSTANCE)
        if (!(owner.dioneRepository as FeedbackRepository).checkAvailability(ErrorEmitCoroutine(collector as FlowCollector<ErrorState>)::invoke))
            return

        try {
            // The request is skipped, and nothing more is emitted, when the BLE flow is switched
            // off or the getBleInfo URL is blank.
            if (Config.enableBleFlow && Config.getAPIUrl("getBleInfo").isNotBlank())
                (owner.dioneRepository as FeedbackRepository).callApi(
                    "getBleInfo",
                    BleInfoFetcher(owner, results as HashMap<String, String>)::invoke,
                    BleInfoEmitter(collector as FlowCollector<SuccessResult>)::invoke,
                    ExceptionEmitter2(collector as FlowCollector<ErrorState>)::invoke,
                    false,
                    false,
                    GetBleInfoResponse::class
                )
        } catch (ex: Exception) {
            // Failures of the request are ignored
        }
    }
}
