package com.cybemex.dione

import com.google.android.gms.internal.mlkit_vision_barcode.j9_2

class FetchParamsTask(private val viewModel: SetupViewModel, private val params: HashMap<*,*>) {
    suspend fun fetch() {
        val repository = viewModel.fwaBCDataRepository
        val headers =  viewModel.extraParameters
        val requestFlow = t7.h_2(SendRequestSuspendLambda(repository, headers, params, null))
        j9_2.j(requestFlow)
    }
}
