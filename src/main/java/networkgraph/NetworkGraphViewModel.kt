package networkgraph

import app.bootup.BaseViewModel
import androidx.lifecycle.MutableLiveData as j0_2
import log.LoggerFactory
import repository.ParentalControlRepository

internal class NetworkGraphViewModel(val networkGraphRepository: ParentalControlRepository) :
    BaseViewModel(0) {

    val logger = LoggerFactory.create("NetworkGraphViewModel", "tag", "NetworkGraphViewModel")
    /**
     * Carries the router topology as a JSON string; RouterDetailsFetcher posts into it.
     */
    val liveData = j0_2<String>()
    val publicLiveData: j0_2<String> = liveData

}
