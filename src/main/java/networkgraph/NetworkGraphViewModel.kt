/*
 * Holds router topology JSON in liveData and hands loading to RouterDetailsFetcher, which posts
 * results and errors back here.
 */
package networkgraph

import androidx.lifecycle.viewModelScope
import app.bootup.BaseViewModel
import kotlinx.coroutines.launch
import androidx.lifecycle.MutableLiveData as j0_2
import log.LoggerFactory
import repository.ParentalControlRepository

class NetworkGraphViewModel(val networkGraphRepository: ParentalControlRepository) :
    BaseViewModel(0) {

    val logger = LoggerFactory.create("NetworkGraphViewModel", "tag", "NetworkGraphViewModel")
    val liveData = j0_2<String>()
    /**
     * This is the same mutable instance as liveData, not a read-only view.
     */
    val publicLiveData: j0_2<String> = liveData

    /** Fetches the router and its devices and posts the topology to [liveData]. */
    fun fetchRouterDetails(forceRefresh: Boolean = false) {
        // Each call starts an independent fetch in viewModelScope.
        viewModelScope.launch { RouterDetailsFetcher(this@NetworkGraphViewModel, forceRefresh).fetch() }
    }
}
