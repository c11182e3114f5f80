/*
 * Starts an activity heartbeat on the engine, then polls live activity without end and pushes each
 * successful result to liveActivityLiveData. Both durations come from ServiceProvider config under
 * "home_awareness". When a key is absent, the heartbeat defaults to 60 and the poll interval
 * defaults to 20 seconds. If the heartbeat fails, the method logs the failure and returns without
 * polling. Otherwise the loop ends only when the calling coroutine is cancelled, which each delay
 * observes.
 */
package app.home2

import api.EngineServices
import app.almetec.AltaZaApi
import app.config.ServiceProvider
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.request.ActivityDataViewType
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay

class MonitorActivityLevel(
    private val viewModel2: HomeViewModel,
) {

    suspend operator fun invoke() {
        viewModel2.logger14.debug("** ${viewModel2.tag}:  monitorHaActivityLevel(): calling startActivityHeartbeat")
        val defaultHeartbeatDuration = 60
        val heartbeatDuration_ = ServiceProvider.instance.getInt(
            listOf(
                "home_awareness",
                "heartbeat_duration"
            )
        )
        var heartbeatDuration_2 = 0

        // The elvis branch runs only when getInt returns null. Any configured value, including 0
        // or a negative number, is used unchanged.
        heartbeatDuration_?.run {
            heartbeatDuration_2 = heartbeatDuration_
        } ?: run {
            heartbeatDuration_2 = defaultHeartbeatDuration
        }

        val defaultLiveActivityDuration = 20
        val liveActivityDuration_ = ServiceProvider.instance.getInt(
            listOf(
                "home_awareness",
                "live_activity_duration"
            )
        )
        var liveActivityDuration_2 = 0
        // The same rule applies here: a config value of 5 makes polls 5 seconds apart, and an
        // absent value gives 20.
        liveActivityDuration_?.run {
            liveActivityDuration_2 = liveActivityDuration_
        } ?: run {
            liveActivityDuration_2 = defaultLiveActivityDuration
        }


        // The cast throws ClassCastException if the engine is not an AltaZaApi, and it is not
        // caught here.
        val result = (EngineServices.getEngine() as AltaZaApi).startActivityHeartbeat(heartbeatDuration_2);
        // Without a heartbeat there is nothing to monitor
        if (!result.isSuccess()) {
            result.onFailure {
                viewModel2.logger14.debug("**  ${viewModel2.tag}: HeartBeat():  Failure : $it **");
            }
            return
        }
        viewModel2.logger14.debug("**  ${viewModel2.tag}: HeartBeat(): onSuccess() **");
        // The first poll waits one second after the heartbeat succeeds. Each later poll waits
        // liveActivityDuration_2 seconds.
        delay(1000L)
        viewModel2.logger14.debug("**  monitorHaActivityLevel: calling getLiveActivity")
        var result2 = (EngineServices.getEngine() as AltaZaApi).getLiveActivity(ActivityDataViewType.DISTINCT)

        while (true) {
            // Failures are only logged, so a single failed poll does not stop the loop, and the
            // LiveData keeps its last successful value.
            result2.onSuccess {
                viewModel2.logger14.debug("**  getLiveActivity: Success : $it**")
                viewModel2.notifyValue(viewModel2.liveActivityLiveData, it)
            }
            result2.onFailure {
                viewModel2.logger14.debug("**  getLiveActivity: Failure : $it**")
            }
            // For example, the default of 20 becomes 20000 ms.
            val millis = TimeUnit.SECONDS.toMillis(liveActivityDuration_2.toLong())
            delay(millis)
            viewModel2.logger14.debug("**  monitorHaActivityLevel: calling getLiveActivity")
            result2 = (EngineServices.getEngine() as AltaZaApi).getLiveActivity(ActivityDataViewType.DISTINCT)
        }
    }
}
