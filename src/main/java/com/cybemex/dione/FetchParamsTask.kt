package com.cybemex.dione

import com.google.android.gms.internal.mlkit_vision_barcode.j9_2
import kotlinx.coroutines.flow.flow

class FetchParamsTask(private val viewModel: SetupViewModel, private val params: HashMap<*,*>) {
    suspend fun fetch() {
        val repository = viewModel.fwaBCDataRepository
        val headers =  viewModel.extraParameters
        val requestFlow = flow<Unit> { sendRequest(repository, headers, params) }
        j9_2.j(requestFlow)
    }
}
