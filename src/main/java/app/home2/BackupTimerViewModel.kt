package app.home2

import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.home2.HomeViewModel.TelviLiaRequestType
import app.wifi.backup.TelviLiaSessionTimerData
import com.pelvatix.homeapp.common.utils.AppPreferences
import com.pelvatix.vz_crsp_sdk_lib.telvilia.model.TelviLiaSessionType
import logging.Logger
import logging.TaggedLogger

/**
 * The Wi-Fi backup session's countdown on the home screen: the running timer ([BackupCountdownTimer]),
 * its ticks ([timerState]) and the end of a session ([remainingSessionsLiveData]).
 */
class BackupTimerViewModel : ViewModel() {

    val logger: Logger = TaggedLogger("BackupTimerViewModel")

    /** The running countdown, if any; replaced when a session is shown again. */
    var countdownTimer: CountDownTimer? = null

    /** The time left of the session, once a minute (hours, minutes, milliseconds left). */
    val timerState = MutableLiveData<TelviLiaSessionTimerData>()

    /** The same ticks, under the name the countdown posts to. */
    val telviLiaTimeLiveData: MutableLiveData<TelviLiaSessionTimerData>
        get() = timerState

    /** Posted with the session's type when its countdown ends. */
    val remainingSessionsLiveData = MutableLiveData<TelviLiaSessionType>()

    override fun onCleared() {
        countdownTimer?.cancel()
    }

    companion object {
        /** The type of the last session request, as HomeViewModel stores it (GetSession when none). */
        @JvmStatic
        fun getTelviLiaRequestType(): TelviLiaRequestType? =
            AppPreferences.preferenceStore()
                .getString("wb_last_request_type")
                ?.let { TelviLiaRequestType.valueOf(it) }
                ?: TelviLiaRequestType.GetSession
    }
}
