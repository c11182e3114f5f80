/*
 * fetch sends params through the view model's repository along with its extra parameters. The
 * request runs inside a flow that collect executes at once, so fetch suspends until sendRequest
 * returns.
 */
package com.cybemex.dione

import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.collect

class FetchParamsTask(private val viewModel: SetupViewModel, private val params: HashMap<*,*>) {
    suspend fun fetch() {
        val repository = viewModel.fwaBCDataRepository
        val headers =  viewModel.extraParameters
        val requestFlow = flow<Unit> { sendRequest(repository, headers, params) }
        requestFlow.collect()
    }
}
