/*
 * Fills a TutorialViewModel with a fixed container status and publishes it: the status field is
 * written first, logged, and then that same value is posted to the LiveData observers.
 */
package app.reflect

import com.pelvatix.vz_crsp_sdk_lib.altaza.model.ContainerStatus
import app.dashboard.state.Response

class ContainerStatusLambda(
    private val tutorialViewModel: TutorialViewModel
) : suspend () -> Unit {
    override suspend fun invoke() {
        tutorialViewModel.containerStatus = Response(ContainerStatus().also {
            it.responseCode = 0
            it.responseStatus = "success"
            it.containerName = "wifisensing"
            it.runningStatus = "running"
            it.setupComplete = false
        })
        tutorialViewModel.logger.debug("Container Status : " + tutorialViewModel.containerStatus)
        // The field was assigned just above. postValue hands the value to the main thread, so this
        // can run off it.
        tutorialViewModel.containerStatusLiveData.postValue(tutorialViewModel.containerStatus!!)
    }
}
