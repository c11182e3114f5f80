/*
 * Turns a BLE info response into a SuccessResult emitted on a flow, throwing
 * MissingResponseException when the response or its DTO is null.
 */
package com.cybemex.dione

import com.cybemex.dione.blegatt.data.model.GetBleInfoResponse
import kotlinx.coroutines.flow.FlowCollector

class BleInfoEmitter(
    private val emitter: FlowCollector<SuccessResult>,
) : suspend (GetBleInfoResponse?) -> Unit {
    override suspend fun invoke(response: GetBleInfoResponse?) {
        val dto = response?.getBleInfoDto ?: throw MissingResponseException()
        emitter.emit(SuccessResult(dto))
    }
}
