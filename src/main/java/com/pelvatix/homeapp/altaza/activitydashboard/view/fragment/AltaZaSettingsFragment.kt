/*
 * Runs the settings screen on its own fragment-scoped HomeAwarenessSettingsViewModel. It also
 * reaches the graph-scoped setup view model, which is the same instance the dashboard uses.
 * Loading starts from onBindingReady. In bindContent, each event from the setup view model is
 * forwarded to the settings view model, so actions taken elsewhere in the graph reach this screen
 * while it collects.
 */
package com.pelvatix.homeapp.altaza.activitydashboard.view.fragment

import app.altaza.AltaZaDashboardViewModel
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import app.altaza.callbacks.AltaZaSettingsFragmentBase
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.pelvatix.homeapp.R
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants.ScreenName
import dagger.hilt.android.AndroidEntryPoint
import app.binding.FragmentAltaZaSettingsBinding
import viewmodel.HomeAwarenessSettingsViewModel
import viewmodel.HomeAwarenessSetupViewModel

@AndroidEntryPoint
class AltaZaSettingsFragment : AltaZaSettingsFragmentBase<FragmentAltaZaSettingsBinding>() {

    private val viewModel by viewModels<HomeAwarenessSettingsViewModel>()
    private val bindingFactory: (LayoutInflater) -> FragmentAltaZaSettingsBinding =
        { FragmentAltaZaSettingsBinding.inflate(it, null) }

    /**
     * Same class and same graph id as the dashboard's viewModel, so both fragments get one shared
     * instance.
     */
    val homeSetupViewModel by hiltNavGraphViewModels<HomeAwarenessSetupViewModel>(R.id.home_awareness_setup)

    /** The motion dashboard's state, shared across the same graph; motion sensing changes run under it. */
    val dashboardViewModel by hiltNavGraphViewModels<AltaZaDashboardViewModel>(R.id.home_awareness_setup)

    override fun getScreenName(): ScreenName =
            ScreenName.AltaZaSetting

    override fun getPageState(): Any? =
            viewModel

    override fun getViewModelInstance(): Any? = viewModel

    /** Opens the notification log. */
    override fun navigateToNotifications() {
        ea_2.L(this, R.id.notificationLogFragment, null, null, 6)
    }

    /**
     * The binding argument is not used; only loadSettings is triggered, inside withBinding.
     */
    override fun onBindingReady(binding: FragmentAltaZaSettingsBinding?) {
        withBinding { viewModel.loadSettings() }
    }

    override fun bindContent(binding: FragmentAltaZaSettingsBinding) {

        setToolbarTitle(null)

        // Forwards each setup event unchanged; events are handled only while this collection is
        // active.
        observeFlow(homeSetupViewModel.event) { value ->
            viewModel.handleSetupEvent(value)
        }
    }

    override fun getBindingInitializer(): (LayoutInflater) -> FragmentAltaZaSettingsBinding =
            bindingFactory

    override fun createView(inflater: LayoutInflater, binding: FragmentAltaZaSettingsBinding?): View? {
        return binding?.root
    }
}
