/*
 * Sends the requested motion sensing state to the engine. After a success it waits two seconds,
 * then launches a reload of the motion sensing status in the view model's lifecycle. Failures are
 * posted as error events.
 */
package app.altaza

import api.EngineServices
import com.pelvatix.homeapp.common.utils.launchInLifecycle
import kotlinx.coroutines.delay

class SetMotionSensing(private val enabled: Boolean
                       ,  private val viewModel2: AltaZaDashboardViewModel
                       ) {
    suspend operator fun invoke() {

        val response = EngineServices.getEngine()
            .updateMotionSensingStatus(enabled = enabled
            )

        if(response.isSuccess()){
            viewModel2.logger.error("** setMotionSensingStatus onSuccess")
            delay(2000)
          viewModel2.launchInLifecycle(MotionSensingStatusLoader(viewModel2))

        }
        response.getFailure()?.let { viewModel2.postErrorEvent(it) }
    }
}
