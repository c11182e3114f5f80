/*
 * Holds state for saving router settings: five MutableLiveData result streams, plus flags for WPS
 * progress, factory reset progress and manual save completion.
 */
package app.equipment.router

import androidx.lifecycle.MutableLiveData as j0_2
import app.bootup.BaseViewModel
import logging.LoggerFactory
import repository.ParentalControlRepository

class SaveRouterSettingsViewModel(
    private val repository: ParentalControlRepository,
    private val factoryResetRepository: ParentalControlRepository,
) : BaseViewModel() {
    val tag = "SaveRouterSettingsViewModel"
    val logger = LoggerFactory.create(tag, "tag", "SaveRouterSettingsViewModel")

    val routerSettingsLiveData = j0_2<Any>()
    /**
     * Each public result property points to the same MutableLiveData as the field above it and
     * keeps the mutable type, so either name can post.
     */
    val routerSettingsResult: j0_2<Any> = routerSettingsLiveData

    val resetResultLiveData = j0_2<Any>()
    val resetResult: j0_2<Any> = resetResultLiveData

    val wpsResultLiveData = j0_2<Any>()
    val wpsResult: j0_2<Any> = wpsResultLiveData

    val wpsStatusLiveData = j0_2<Any>()
    val wpsStatus: j0_2<Any> = wpsStatusLiveData

    val factoryResetLiveData = j0_2<Any>()
    val factoryResetResult: j0_2<Any> = factoryResetLiveData

    var wpsInProgress: Boolean = false

    var factoryResetInProgress: Boolean = false

    /** Set false when a manual save starts. */
    var isSaveComplete: Boolean = false

}
