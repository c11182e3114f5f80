package com.cybemex.dione

import com.google.android.gms.internal.mlkit_vision_barcode.j9_2
import kotlinx.coroutines.flow.flow

class FetchSuspendLambda(
    val viewModel: SpeedTestViewModel,
    val params: HashMap<String, Any>
) {
    suspend fun invoke() {
        val flow = flow<Unit> { sendRequest(viewModel.fwaBCDataRepository, viewModel.extraParameters, params) }
        j9_2.j(flow)
    }
}
