/*
 * Runs a router WPS pairing session. launchJob and startSession start coroutines through
 * launchInLifecycle and keep their Jobs in jobs, while runWpsSession waits, arms a timeout job and
 * asks the repository to start pairing. States reach observers through wpsEnabledData, where
 * fetchConnectedDevice posts the completed pairing state with looked-up device details.
 * cancelSession stops the timer and cancels every tracked job, and onCleared calls it.
 */
package app.equipment.router

import kotlinx.coroutines.Dispatchers
import services.ServiceLocator
import androidx.lifecycle.viewModelScope
import com.pelvatix.homeapp.common.utils.CommonUtils as AppUtils
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.homeapp.networkmanagament.equipment.viewmodel.WPSState.ConnectedDeviceInfoState
import com.pelvatix.homeapp.networkmanagament.equipment.viewmodel.WPSState.WPSParing
import com.pelvatix.homeapp.networkmanagament.equipment.viewmodel.WpsStateStore
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.DeviceDetails
import app.bootup.BaseViewModel
import app.home2.DashboardViewModel
import com.cybemex.dione.SetupViewModel
import com.pelvatix.vz_common_mw_lib.session.models.bootup.Device
import java.util.ArrayList
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job as o2_2
import kotlinx.coroutines.Job as w1_2
import androidx.lifecycle.MutableLiveData as TypeBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import repository.ParentalControlRepository
import ss.LogTagFactory
import logging3.Logger2 as Logger

class WpsViewModel(private val repository: ParentalControlRepository) : BaseViewModel() {
    val logger = Logger().apply {
        name = LogTagFactory.create("WifiProtectedSetupViewModel")
    }
    /**
     * The public field is an alias of the same MutableLiveData, not a read-only view. Its values
     * are ConsumableEvents.
     */
    private val _wpsEnabledData: TypeBuilder<ConsumableEvent<WpsStateStore>> = TypeBuilder()
    val wpsEnabledData: TypeBuilder<ConsumableEvent<WpsStateStore>> = _wpsEnabledData
    var countDownTimer: android.os.CountDownTimer? = null
    val jobs = ArrayList<w1_2>()
    var sessionJob: o2_2? = null

    fun launchJob(
        function: suspend CoroutineScope.() -> Unit
    ) {
        // Keeping each Job in jobs lets cancelSession cancel it later.
        jobs.add(AppUtils.launchInLifecycle(this) {
            function()
        })

    }


 internal fun startSession(
     timerCallBackListener: WpsRouter
 ) {
     // While a countdown timer is held, no new remaining-time waiter is launched. The waiter's Job
     // is kept both as sessionJob and in jobs.
     if (countDownTimer != null) return
     sessionJob = AppUtils.launchInLifecycle(this) {
         WpsRemainingTimeWaiter(
             viewModel = this@WpsViewModel,
             wpsRouter = timerCallBackListener
         ).await()
     }.also(jobs::add)
 }

    /**
     * Runs the router's WPS setup once the Wi-Fi backup setup of [device] finished: starts WPS
     * pairing, as the WPS screen's start button does.
     */
    @Suppress("UNUSED_PARAMETER")
    fun startSetup(device: Device, dashboardViewModel: DashboardViewModel, setupViewModel: SetupViewModel) {
        // Runs through launchJob so cancelSession can cancel it. The state callback hands each
        // value to a newly built WpsStateHandlerLambda.
        launchJob { WpsStateLambda(this@WpsViewModel) { WpsStateHandlerLambda(this@WpsViewModel)(it) }() }
    }

    suspend fun fetchConnectedDevice(
        wpsPairingSuccessState: WpsPairingSuccessState
    ) {
        // Waits three seconds before the lookup. Details stay null if the response body has no
        // device or the lookup throws.
        delay(3000)
        val device = wpsPairingSuccessState.wpsResponseBody.device
        val deviceDetails = device?.let {
            try {
                ServiceLocator.getAccountService().getDeviceByMac(it, false).getOrNull() as DeviceDetails?
            } catch (e: Exception) {
                // A failed lookup still completes the state, just without device details
                null
            }
        }

        // postValue lets this run from any thread. The new state keeps the original response body
        // and is marked COMPLETED.
        _wpsEnabledData.postValue(
            ConsumableEvent(WpsPairingSuccessState(
                connectedDeviceDetail = ConnectedDeviceDetail(
                    deviceDetails = deviceDetails,
                    connectedDeviceInfoState = ConnectedDeviceInfoState.COMPLETED
                ),
                wpsResponseBody = wpsPairingSuccessState.wpsResponseBody
            ))
        )
    }

    suspend fun runWpsSession(
        wpsParing: WPSParing,
        delaySeconds: Long,
    ) {
        if (countDownTimer != null) return
        try {
            delay(TimeUnit.SECONDS.toMillis(delaySeconds))
            // The timeout job is tracked in jobs. The pairing call below runs on viewModelScope's
            // main dispatcher without being tracked, so cancelSession does not cancel it.
            launchJob(wpsTimeoutLambda(wpsParing))
            viewModelScope.launch(Dispatchers.Main) {
                    repository.startWpsPairing(wpsParing)
            }
        } catch (e: Exception) {
            logger.error("WPS called and cause is " + e.message)
        }
    }

    fun cancelSession() {
        cancelTimer()
        // Each tracked Job is cancelled with the same message, and then the list is emptied so a
        // later session starts with no jobs.
        jobs.forEach { it.cancel(CancellationException("WPS Session Cancelled")) }
        sessionJob = null
        jobs.clear()
        _wpsEnabledData.value?.content
    }


    /**
     * runCatching keeps an exception from cancel from propagating and returns it as a Result
     * instead.
     */
    fun cancelTimer() = runCatching {
        countDownTimer?.cancel()
        countDownTimer = null
    }


    override fun onCleared() {
        cancelSession()
        super.onCleared()
    }
}
