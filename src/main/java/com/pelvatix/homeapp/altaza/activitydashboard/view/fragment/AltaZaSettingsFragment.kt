package com.pelvatix.homeapp.altaza.activitydashboard.view.fragment

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.view.BaseFragment
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants.ScreenName
import dagger.hilt.android.AndroidEntryPoint
import app.binding.FragmentAltaZaSettingsBinding
import viewmodel.HomeAwarenessSettingsViewModel
import viewmodel.HomeAwarenessSetupViewModel

@AndroidEntryPoint
class AltaZaSettingsFragment : BaseFragment<FragmentAltaZaSettingsBinding>() {

    /**
     * Fragment-scoped. Setup events come from homeSetupViewModel, which is shared across the
     * home_awareness_setup graph, and are forwarded into this one.
     */
    private val viewModel by viewModels<HomeAwarenessSettingsViewModel>()
    private val bindingFactory: (LayoutInflater) -> FragmentAltaZaSettingsBinding =
        { FragmentAltaZaSettingsBinding.inflate(it, null) }

    val homeSetupViewModel by hiltNavGraphViewModels<HomeAwarenessSetupViewModel>(R.id.home_awareness_setup)

    override fun getScreenName(): ScreenName =
            ScreenName.AltaZaSetting

    override fun getPageState(): Any? =
            viewModel

    override fun onBindingReady(binding: FragmentAltaZaSettingsBinding?) {
        // Settings load here in onBindingReady, apart from bindContent, which only sets the title
        // and wires the event flow.
        withBinding { viewModel.loadSettings() }
    }

    override fun bindContent(binding: FragmentAltaZaSettingsBinding) {

        setToolbarTitle(null)

        // Every event from the shared setup view model is passed on to this screen's view model.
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
