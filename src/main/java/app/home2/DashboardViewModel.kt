package app.home2

import androidx.lifecycle.MutableLiveData as j0_2
import app.bootup.BaseViewModel
import k1.LoggerFactory
import app.logging.Logger2
import app.locator.RepositoryBinding as DashboardRepository

/**
 * Each *Source below is the same object as its *LiveData, not a copy, so a post to either is seen
 * through both.
 */
class DashboardViewModel(
    val repository: DashboardRepository
) : BaseViewModel(0) {

    /**
     * Devices paired with their parental controls
     */
    val deviceControlsLiveData = j0_2<Any>()
    /**
     * Carries a Pair of the filtered devices and a device-id-to-control map, or null.
     */
    val deviceControlsSource = deviceControlsLiveData

    /**
     * Check if router has Parental Controls
     */
    var hasParentalControls = false

    /**
     * Logger instance
     */
    val logger: Logger2 by LoggerFactory.lazyLogger(11)

    /**
     * AltaZa State Livedata
     */
    val haStateLiveData = j0_2<Any>()
    val haStateSource = haStateLiveData

    /**
     * LiveData backing field for the recent device count
     */
    val deviceListLiveData = j0_2<Any>()

    /**
     * Exposed livedata so activities can observe (only for external use)
     */
    val deviceListSource = deviceListLiveData

    /**
     * Common loading livedata
     */
    val loadingLiveData = j0_2<Any>()
    val loadingSource = loadingLiveData

    /**
     *Common livedata for events
     */

    val eventLiveData = j0_2<Any>()

    val eventSource = eventLiveData

}
