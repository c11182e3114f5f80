/*
 * Suspend wrapper that loads router devices and honours the force-reload flag.
 */
package app.home2

class SecondaryDataLoader(
    private val viewModel: HomeViewModel,
    private val forceReload: Boolean
) {
    suspend operator fun invoke() {
        viewModel.loadRouterDevices(forceReload)
    }
}
