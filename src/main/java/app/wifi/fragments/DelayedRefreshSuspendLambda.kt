/*
 * After a delay, re-applies the networks screen's binding on the main thread and reloads its Wi-Fi
 * list. When run as a suspend block, it ignores the given scope and only calls refresh.
 */
package app.wifi.fragments

import app.binding.TabPagerTertiaryBinding
import com.pelvatix.homeapp.networkmanagament.wifi.view.fragments.NetworksFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class DelayedRefreshSuspendLambda(
    private val delayMillis: Long,
    private val fragment: NetworksFragment,
    private val model: TabPagerTertiaryBinding
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    /** The form launched from the screen; [continuation] is not used. */
    constructor(delayMillis: Long, fragment: NetworksFragment, model: TabPagerTertiaryBinding, continuation: Any?) :
        this(delayMillis, fragment, model)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = refresh()

    suspend fun refresh() {
        // delay suspends without blocking and is cancellable, so cancelling the coroutine during
        // the wait skips the whole refresh.
        delay(delayMillis)
        // The adapter, binding and list updates touch views, so they run on Android's main thread.
        withContext(Dispatchers.Main) {
            // Selection is copied from the view model before setupBinding runs.
            fragment.adapter?.let { it.selectedItem = fragment.viewModel.selectedItem }
            fragment.setupBinding(model)
            fragment.withBinding(NetworksCallback(fragment, 4))
            NetworksFragment.loadWifi(fragment, 2)
        }
    }
}
