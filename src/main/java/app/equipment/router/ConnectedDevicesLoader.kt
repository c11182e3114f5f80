/*
 * Fetches the speed test history and hands it to the view model: success goes to notifySuccess
 * along with the view model's mutableState, and failure goes to handleError.
 */
package app.equipment.router

import api.LazyStore

class ConnectedDevicesLoader(private val viewModel: ConnectedDevicesViewModel) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

            /** The form launched from a screen; [continuation] is not used. */
            constructor(viewModel: ConnectedDevicesViewModel, continuation: Any?) : this(viewModel)

            /**
             * The scope argument is ignored; load runs in the calling coroutine.
             */
            override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = load()

            suspend fun load() {
                val result = LazyStore.getSpeedTestApi().fetchHistory()
                result.onSuccess {
                    viewModel.notifySuccess(viewModel.mutableState, it)
                }
                result.onFailure { viewModel.handleError(it) }
            }
        }
