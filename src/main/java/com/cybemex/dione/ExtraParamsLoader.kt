/*
 * Starts the view model's session. A cold flow of ScreenState hands its emissions to
 * InitSessionFlowCollector, built over the repository and the extra parameters. Each emitted value
 * is then collected by InitSessionCollector2. extraParameters must be a HashMap at run time or the
 * cast throws.
 */
package com.cybemex.dione

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

class ExtraParamsLoader(
	@JvmField val viewModel: SpeedTestViewModel
) {
	suspend fun load() {
		val repository = viewModel.repository
		val extraParameters = viewModel.extraParameters
		@Suppress("UNCHECKED_CAST")
		flow<ScreenState> {
			InitSessionFlowCollector(repository, extraParameters as HashMap<String, Any?>)
				.collect(this as FlowCollector<Any?>)
		}.collect(InitSessionCollector2(viewModel))
	}
}
