/*
 * Keeps the latest container status for the tutorial, both as a nullable field and as LiveData,
 * and ContainerStatusLambda writes both.
 */
package app.reflect

import androidx.lifecycle.MutableLiveData as j0_2
import app.bootup.BaseViewModel
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.ContainerStatus
import app.config.ServiceProvider
import logging.TaggedLogger
import loggers.LoggerFactory
import app.dashboard.state.Response

class TutorialViewModel(configManager: ServiceProvider) : BaseViewModel() {
    val logger: TaggedLogger = LoggerFactory.create("TutorialViewModel", "tag", "TutorialViewModel")
    /**
     * Null until ContainerStatusLambda assigns it.
     */
    var containerStatus: Response<ContainerStatus>? = null

    val containerStatusLiveData = j0_2<Response<ContainerStatus>>()
    /**
     * The same object as containerStatusLiveData.
     */
    val containerStatusLive = containerStatusLiveData
}
