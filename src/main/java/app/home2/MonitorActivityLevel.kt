package app.home2

import api.EngineServices
import app.config.ServiceProvider
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.request.ActivityDataViewType
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay

class MonitorActivityLevel(
    private val viewModel2: HomeViewModel,
) {

    suspend operator fun invoke() {
        viewModel2.logger.debug("** ${viewModel2.TAG}:  monitorHaActivityLevel(): calling startActivityHeartbeat")
        val defaultHeartbeatDuration = 60
        val heartbeatDuration_ = ServiceProvider.get().getInt(
            listOf(
                "home_awareness",
                "heartbeat_duration"
            )
        )
        var heartbeatDuration_2 = 0

        heartbeatDuration_?.run {
            heartbeatDuration_2 = heartbeatDuration_
        } ?: run {
            heartbeatDuration_2 = defaultHeartbeatDuration
        }

        val defaultLiveActivityDuration = 20
        val liveActivityDuration_ = ServiceProvider.get().getInt(
            listOf(
                "home_awareness",
                "live_activity_duration"
            )
        )
        var liveActivityDuration_2 = 0
        liveActivityDuration_?.run {
            liveActivityDuration_2 = liveActivityDuration_
        } ?: run {
            liveActivityDuration_2 = defaultLiveActivityDuration
        }


        val result = EngineServices.engine.startActivityHeartbeat(heartbeatDuration_2);
        // Without a heartbeat there is nothing to monitor
        if (!result.isSuccess) {
            result.onFailure {
                viewModel2.logger.debug("**  ${viewModel2.TAG}: HeartBeat():  Failure : $it **");
            }
            return
        }
        viewModel2.logger.debug("**  ${viewModel2.TAG}: HeartBeat(): onSuccess() **");
        delay(1000L)
        viewModel2.logger.debug("**  monitorHaActivityLevel: calling getLiveActivity")
        var result2 = EngineServices.engine.getLiveActivity(ActivityDataViewType.DISTINCT)

        while (true) {
            result2.onSuccess {
                viewModel2.logger.verbose("**  getLiveActivity: Success : $it**")
                viewModel2.notifySuccess(viewModel2.sessionEndTimeLiveData, it)
            }
            result2.onFailure {
                viewModel2.logger.verbose("**  getLiveActivity: Failure : $it**")
            }
            val millis = TimeUnit.SECONDS.toMillis(liveActivityDuration_2.toLong())
            delay(millis)
            viewModel2.logger.debug("**  monitorHaActivityLevel: calling getLiveActivity")
            result2 = EngineServices.engine.getLiveActivity(ActivityDataViewType.DISTINCT)
        }
    }
}
