package app.equipment.router

import android.os.CountDownTimer
import android.text.format.DateUtils
import app.wifi3.WifiActionHandler
import com.pelvatix.homeapp.common.utils.ConsumableEvent

/**
 * The pairing window of a WPS session (started by [wpsTimeoutLambda]). Each second it hands the
 * time left, as "mm:ss", to [progress] (the in-progress state), which every [POLL_SECONDS] also
 * reads the router's pairing result; when the window ends, the session's timer is cleared and the
 * timeout is posted.
 */
class WpsCountDownTimer(
    millisInFuture: Long,
    private val viewModel: WpsViewModel,
    private val progress: WifiActionHandler,
) : CountDownTimer(millisInFuture, DateUtils.SECOND_IN_MILLIS) {

    override fun onTick(millisUntilFinished: Long) {
        val seconds = (millisUntilFinished + 500) / DateUtils.SECOND_IN_MILLIS
        progress(DateUtils.formatElapsedTime(seconds), false, seconds % POLL_SECONDS == 0L)
    }

    override fun onFinish() {
        viewModel.cancelTimer()
        viewModel.wpsEnabledData.postValue(ConsumableEvent(WpsPairingTimeoutState()))
    }

    companion object {
        const val POLL_SECONDS = 5L
    }
}
