package app.logs.trigger

/**
 * The block launched on the mesh screen's view model once the phone is back on the home network:
 * loads the devices the mesh change impacts ([unsyncedDeviceLoader]).
 */
class UnsyncedDeviceLoader(
    private val viewModel: SonViewModel
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    /** The form launched from the screen; [continuation] is not used. */
    constructor(viewModel: SonViewModel, continuation: Any?) : this(viewModel)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = unsyncedDeviceLoader(viewModel)
}
