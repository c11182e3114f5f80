package com.cybemex.dione

import com.google.android.gms.internal.mlkit_vision_barcode.j9_2

class FetchSuspendLambda(
    val viewModel: SpeedTestViewModel,
    val params: HashMap<String, Any>
) {
    suspend fun invoke() {
        val flow = t7.h_2(SendRequestSuspendLambda(viewModel.fwaBCDataRepository, viewModel.extraParameters, params, null))
        j9_2.j(flow)
    }
}
