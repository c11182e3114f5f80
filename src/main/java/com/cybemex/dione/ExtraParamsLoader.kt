package com.cybemex.dione

import app.work.SuspendFunctionWrapper

/**
 * Loads the session's extra parameters by collecting the init-session flow into the view model.
 */
class ExtraParamsLoader(
	@JvmField val viewModel: SpeedTestViewModel
) {
	/**
	 * Suspends until the collection finishes, in the caller's coroutine.
	 */
	suspend fun load() {
		val repository = viewModel.repository
		val extraParameters = viewModel.extraParameters
		SuspendFunctionWrapper(
			InitSessionFlowCollector(repository, extraParameters, null)
		).collect(InitSessionCollector2(viewModel))
	}
}
