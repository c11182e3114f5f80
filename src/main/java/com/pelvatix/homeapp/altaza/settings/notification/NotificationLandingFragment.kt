/*
 * Shows the notification landing screen. bindContent shows progress and reads the sensitivity
 * value from the master config under the home_awareness and sensitivity_value keys. It passes that
 * value to SettingsViewModel.fetchNotificationData, then attaches six NotificationLandingObserver
 * instances, tagged 0 to 5, to the view model's LiveData streams. FragmentBindingActions tagged 21
 * runs against the binding from bindContent and again on every onResume. Taps on the settings row
 * go to a handler given both the binding and the fragment.
 */
package com.pelvatix.homeapp.altaza.settings.notification

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.dorrotro.android.client.appsdk.adaptive.signup.e_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants.ScreenName
import actions.FragmentBindingActions
import app.awareness.ViewBindingFactory
import app.binding.NotificationLandingBinding
import app.config.MasterConfigManager
import contracts.ScreenResultContract
import app.altaza.AltaZaDashboardViewModel
import app.notification.BaseNotificationLandingFragment
import app.notification.NotificationLandingObserver
import results.LandingResultCallback
import app.schedule.SettingsViewModel
import androidx.viewbinding.ViewBinding as ScreenBinding
import notifications.settings.SettingsAdapter

class NotificationLandingFragment : BaseNotificationLandingFragment<ScreenBinding>() {

    companion object {
        const val initialTab = 0
    }

    var notificationAdapter: SettingsAdapter? = null
    /**
     * Starts false on every new fragment instance.
     */
    var isHandled = false

    override fun getBindingInitializer() = bindingInflater as (LayoutInflater) -> ScreenBinding

    override fun getScreenName(): ScreenName = ScreenName.AltaZaNotifications

    val viewModel by viewModels<SettingsViewModel>()

    override fun getPageState(): Any? = null

    /**
     * Scoped to the home_awareness_setup navigation graph, so every destination in that graph
     * shares one instance.
     */
    val setupViewModel by hiltNavGraphViewModels<AltaZaDashboardViewModel>(R.id.home_awareness_setup)

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so returning to the screen repeats the same binding work that
        // bindContent does.
        withBinding(FragmentBindingActions(21, this))
    }

    override fun createView(
        inflater: LayoutInflater,
        viewBinding: ScreenBinding?,
    ): View? {
        return (viewBinding as? NotificationLandingBinding)?.root?.rootView
    }

    val bindingInflater = ViewBindingFactory(20)

    val scheduleObserver = NotificationLandingObserver(this, 0)
    /**
     * Names and tags do not line up with the streams observed: errorObserver (tag 5) watches
     * settingsMenu, stateObserver (3) watches notificationStatus, scheduleObserver (0) watches
     * sensitivity, and armedObserver (1) watches schedules.
     */
    val armedObserver = NotificationLandingObserver(this, 1)
    val alertObserver = NotificationLandingObserver(this, 2)
    val stateObserver = NotificationLandingObserver(this, 3)
    val errorObserver = NotificationLandingObserver(this, 5)
    val settingsObserver = NotificationLandingObserver(this, 4)

    // Launcher
    val settingsLauncher = registerForActivityResult(
        ScreenResultContract(0),
        LandingResultCallback(3, this)
    )

    override fun bindContent(viewBinding: ScreenBinding) {
        showProgress(null)

        val settingsViewModel = viewModel
        val sensitivityKeys = listOf("home_awareness", "sensitivity_value")
        // Throws ClassCastException if configManager is not a MasterConfigManager; the value is
        // converted to a string before being passed on.
        val sensitivity = (settingsViewModel.configManager as MasterConfigManager).getValue(sensitivityKeys).toString()
        settingsViewModel.fetchNotificationData(true, sensitivity)

        // All six observers use viewLifecycleOwner, so they stop receiving updates when the view
        // is destroyed.
        viewModel.settingsMenu.observe(viewLifecycleOwner, errorObserver)
        viewModel.notificationStatus.observe(viewLifecycleOwner, stateObserver)
        viewModel.sensitivity.observe(viewLifecycleOwner, scheduleObserver)
        viewModel.schedules.observe(viewLifecycleOwner, armedObserver)
        viewModel.notificationDetails.observe(viewLifecycleOwner, settingsObserver)
        viewModel.toggle.observe(viewLifecycleOwner, alertObserver)

        val binding = viewBinding as NotificationLandingBinding
        withBinding(FragmentBindingActions(21, this))

        // The click handler is tagged 27 and receives the binding first and the fragment second.
        binding.settingsRow.setOnClickListener(e_2(27, binding, this))
    }

    override fun isToolbarVisible(): Boolean =
            false
}
