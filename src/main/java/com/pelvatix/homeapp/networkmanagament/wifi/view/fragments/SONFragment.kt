/*
 * Shows the mesh on/off switch and an impacted-devices row, and keeps the switch in step with the
 * shared Wi-Fi settings view model. User toggles go to the fragment-scoped SonViewModel.
 * bindContent binds at once, or, when the shared model reports a positive remaining update time,
 * shows progress and binds only after that wait. While sonUpdateStatus is true, the fragment is
 * paused and connection checks are skipped. When it turns false, the check runs again.
 */
package com.pelvatix.homeapp.networkmanagament.wifi.view.fragments

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.home.ProgressConfig
import app.network2.NetworkStateLiveData
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.utils.launchSafely
import com.pelvatix.homeapp.common.view.Error
import com.pelvatix.homeapp.common.view.ErrorEvent
import com.pelvatix.homeapp.networkmanagament.wifi.viewmodel.NetworkBannerType
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants
import android.os.CountDownTimer as SonCountDownTimer
import app.binding.SonBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.wifi.fragments.BaseSonFragment
import app.logs.trigger.SonViewModel
import app.logs.trigger.WifiSettingsViewModel
import app.awareness.FragmentActionClickListener

/***
 * [SONFragment] handles the UI and logic of activity for the SON feature.
 */
class SONFragment : BaseSonFragment<SonBinding>() {

    var countDownTimer: SonCountDownTimer? = null

    var retryCount = 0

    /**
     * Set only by statusObserver from sonUpdateStatus; while true, checkConnection does not call
     * the base check.
     */
    var paused = false

    /**
     * Wi-Fi settings view model, shared with the activity.
     */
    val networkViewModel by activityViewModels<WifiSettingsViewModel>()

    /**
     * Scoped to this fragment, unlike networkViewModel, which lives with the activity.
     */
    val sonViewModel by viewModels<SonViewModel>()

    /**
     * A fragment field, so it outlives the view; bindViews reads it to show the banner again, and
     * hideBanner resets it to None.
     */
    var bannerType: NetworkBannerType = NetworkBannerType.None

    /** The connectivity of the phone, handed in by the Hilt component on attach (BaseSonFragment). */
    lateinit var networkStateLiveData: NetworkStateLiveData

    override fun getBindingInitializer(): (LayoutInflater) -> SonBinding = SonBinding::inflate

    /**
     * A false value clears paused first, so the checkConnection call right after does reach the
     * base check; a true value only pauses.
     */
    private val statusObserver = Observer<Boolean> { isUpdating ->
        paused = isUpdating
        if (!isUpdating) {
            checkConnection()
        }
    }

    override fun showProgress(config: ProgressConfig?) {
        var cfg = config
        // A pending Wi-Fi update replaces the default progress texts
        if (networkViewModel.getRemainingTime() != null) {
            cfg = ProgressConfig(
                getString(R.string.router_wifi_turn_of_off),
                getString(R.string.update_wifi_setting),
                false,
                false,
                false,
            )
        }
        super.showProgress(cfg)
    }

    override fun getScreenName(): VZAnalyticConstants.ScreenName {
        return VZAnalyticConstants.ScreenName.SON
    }

    override fun getPageState(): Any {
        return networkViewModel
    }

    override fun checkConnection() {
        if (!paused) {
            super.checkConnection()
        }
    }

    fun bindViews(binding: SonBinding) {
        // True while the switch is set from the view model, so that setting sends no request back.
        var settingFromModel = false
        networkViewModel.sonEnabled.observe(viewLifecycleOwner) { enabled: Boolean ->
            settingFromModel = true
            // Setting isChecked calls the change listener synchronously when the value changes,
            // which is why the flag wraps this assignment.
            binding.meshSwitch.isChecked = enabled
            settingFromModel = false
        }
        binding.meshSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (!settingFromModel) {
                sonViewModel.setSonEnabled(isChecked)
            }
        }
        binding.impactedDevicesLayout.setOnClickListener {
            sonViewModel.showImpactedDevices()
        }
        // Navigates only when consume() returns true; false or null is ignored.
        sonViewModel.impactedDevicesEvent.observe(viewLifecycleOwner) { event ->
            if (event.consume() == true) FragmentActionClickListener(26, this).onClick(null)
        }

        sonViewModel.impactedDeviceCount.observe(viewLifecycleOwner) { count: Int ->
            withBinding {
                // A count of 0 hides the row; 3 shows it.
                impactedDevicesLayout.visibility = if (count > 0) View.VISIBLE else View.GONE
            }
        }
        val viewModel = sonViewModel
        // The fetch starts on every bindViews call, so each bound view asks for the count again.
        viewModel.launchSafely {
            viewModel.fetchImpactedDevices()
        }
        sonViewModel.sonUpdateStatus.observe(viewLifecycleOwner, statusObserver)
        // The two checks are exclusive; None or any other banner type shows nothing here.
        if (bannerType == NetworkBannerType.WifiUpdateSuccess) {
            withBinding { showNetworkBanner(NetworkBannerType.WifiUpdateSuccess) }
        }
        if (bannerType == NetworkBannerType.WifiUpdateFailed) {
            withBinding { showNetworkBanner(NetworkBannerType.WifiUpdateFailed) }
        }
    }

    override fun hideBanner(banner: View) {
        withBinding {
            bannerType = NetworkBannerType.None
        }
        super.hideBanner(banner)
    }

    override fun bindContent(binding: SonBinding) {
        // A null, zero or negative time binds right away; 5000 shows progress, then binds after
        // 5000 ms, as delay takes milliseconds.
        val remainingTime = networkViewModel.getRemainingTime()?.takeIf { it > 0 }
        if (remainingTime != null) {
            showProgress(null)
            // Wait for the pending Wi-Fi update before binding the views
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                delay(remainingTime)
                bindViews(binding)
            }
            return
        }
        bindViews(binding)
    }

    override fun onError(errorEvent: ErrorEvent) {
        val error = errorEvent.error
        // Passes a copy of the error in a new event; an event with a null error goes on unchanged.
        super.onError(if (error != null) ErrorEvent(Error.copyOf(error)) else errorEvent)
    }

    override fun createView(
        inflater: LayoutInflater,
        binding: SonBinding?,
    ): View? = binding?.root

}
