/*
 * Starts the engine's activity heartbeat and, if that succeeds, polls live activity without end,
 * writing each successful result to the view model's deviceState. The heartbeat interval and the
 * polling period are read from configuration under home_awareness and fall back to 60 and 20. The
 * first poll runs one second after the heartbeat starts, and later polls wait the configured
 * number of seconds. The loop ends by returning on a CancellationException failure, or when
 * cancellation interrupts delay. Other failures are only logged. A failed heartbeat posts an error
 * event unless its cause was a cancellation.
 */
package app.altaza

import api.EngineServices
import app.config.ServiceProvider
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.request.ActivityDataViewType
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay

class HeartbeatLoop(private val viewModel: AltaZaDashboardViewModel) {
    suspend operator fun invoke() {
        viewModel.logger.debug("**  ${viewModel.tag}: monitorHaActivityLevel() **")
        val timeIntervalMinuteInBtw =
            ServiceProvider.instance.getInt(listOf("home_awareness", "heartbeat_duration"))
                ?: 60 // default when not configured
        val liveActivityDuration =
            ServiceProvider.instance
                .getInt(listOf("home_awareness", "live_activity_duration"))
                ?: 20 // 20 seconds is default value
        val heartbeatResult = EngineServices.getEngine().startActivityHeartbeat(timeIntervalMinuteInBtw)
        if (heartbeatResult.isSuccess()) {

            viewModel.logger.debug("**  HeartBeat(): onSuccess() delay ${TimeUnit.SECONDS.toMillis(liveActivityDuration.toLong())}")
            delay(1000)
            viewModel.logger.debug("** ${viewModel.tag}: trigger getLiveActivity() API **")
            var liveActivityResult = EngineServices.getEngine().getLiveActivity(ActivityDataViewType.DISTINCT)
            if (liveActivityResult.isSuccess()){
                viewModel.logger.debug("** LiveActivity(): onSuccess() **")
                val deviceState = liveActivityResult.getOrThrow()
                viewModel.deviceState.value = deviceState
            }
            do {

                liveActivityResult.getFailure()?.let {
                    // A cancelled call ends the loop here. Failures of any other kind are logged
                    // and the next poll still runs.
                    if(it.getThrowable() is CancellationException) return
                    viewModel.logger.debug("** ${viewModel.tag}: LiveActivity(): onFailure() **")
                }
                // With the default of 20, this waits 20000 ms between polls.
                delay(TimeUnit.SECONDS.toMillis(liveActivityDuration.toLong()))
                viewModel.logger.debug("** ${viewModel.tag}: trigger getLiveActivity() API **")
               liveActivityResult = EngineServices.getEngine().getLiveActivity(ActivityDataViewType.DISTINCT)
                if (liveActivityResult.isSuccess()){
                    viewModel.logger.debug("** LiveActivity(): onSuccess() **")
                    val deviceState = liveActivityResult.getOrThrow()
                    viewModel.deviceState.value = deviceState
                }
            } while (true)
        }else{
            heartbeatResult.getFailure()?.let {
                if(it.getThrowable() is CancellationException) return
                viewModel.logger.debug("**  HeartBeat(): onFailure() **")
                viewModel.postErrorEvent(it)
            }
        }
    }

}
