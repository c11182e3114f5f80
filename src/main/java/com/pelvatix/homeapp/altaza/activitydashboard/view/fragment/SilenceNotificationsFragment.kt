/*
 * Lets the user pick a silence option from a radio group and act on it. bindContent wires the back
 * and clear buttons, the radio group and the action call button to listener objects that get this
 * fragment, and records the option checked at that moment. It then registers three SilenceObserver
 * instances on the view model's LiveData. With observers in place, it shows the progress UI and
 * launches ScheduleLoader in the view model's lifecycle, and its results reach the screen through
 * those observers.
 */
package com.pelvatix.homeapp.altaza.activitydashboard.view.fragment

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import accessibility.setAccessibilityMessage
import app.binding.SilenceNotificationsBinding
import app.altaza.callbacks.SilenceButtonClickListener
import app.altaza.callbacks.SilenceObserver
import app.altaza.callbacks.SilenceRadioCheckListener
import com.dorrotro.android.client.appsdk.adaptive.signup.e_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.view.BaseFragment
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants.ScreenName
import app.altaza.MultiLiveDataViewModel
import app.altaza.ScheduleLoader
import com.pelvatix.homeapp.common.utils.launchInLifecycle

class SilenceNotificationsFragment : BaseFragment<SilenceNotificationsBinding>() {

    private val viewModel: MultiLiveDataViewModel by viewModels<MultiLiveDataViewModel>()
    override val logTag: String = "SilenceNotificationsFragment"
    /**
     * Only a starting value (the first option, DEFAULT_SELECTION); bindContent replaces it with the
     * group's checked id.
     */
    var checkedRadioId: Int? = withBinding(null)?.radio30min?.id

    // Screen Name
    override fun getScreenName(): ScreenName =
            ScreenName.AltaZaHistoryLogs

    override fun getPageState(): Any = viewModel

    override fun onBindingAttached(binding: SilenceNotificationsBinding) {
        binding.rsSubHeaderTitle.setAccessibilityMessage(getString(R.string.silence_notifications) + ",heading")
    }

    override fun bindContent(binding: SilenceNotificationsBinding) {
        // The index, 0 or 1, is all that separates back from clear in the shared listener class.
        binding.silenceBackButton.setOnClickListener(SilenceButtonClickListener(this,0))
        binding.silenceClearButton.setOnClickListener(SilenceButtonClickListener(this,1))
        // This is read before the change listener is attached, so it holds the group's state as
        // inflated; RadioGroup returns -1 when nothing is checked.
        checkedRadioId = binding.silenceOptionsRg.checkedRadioButtonId
        binding.silenceOptionsRg.setOnCheckedChangeListener(SilenceRadioCheckListener(this))
        binding.silenceActionCallButton.setOnClickListener(e_2(23,this, binding))

        // Each observer differs only by its index, 0 to 2, so keep each one paired with the
        // LiveData it is registered on here.
        viewModel.firstLive.observe(viewLifecycleOwner, onSettingChanged)
        viewModel.secondLive.observe(viewLifecycleOwner, onErrorChanged)
        viewModel.thirdLive.observe(viewLifecycleOwner, onStatusChanged)

        // Start Progress UI
        showProgress(null)

        // Loading is started last, after the observers are registered and the progress UI is up.
        viewModel.launchInLifecycle(ScheduleLoader(viewModel))
    }

    override fun shouldShowAppBar(): Boolean = false

    override fun createView(inflater: LayoutInflater, binding: SilenceNotificationsBinding?): View? {
        return binding?.root?.rootView
    }

    /**
     * These are created at construction, so they are ready before bindContent observes with them.
     */
    private val onSettingChanged = SilenceObserver(this,0)

    override fun getBindingInitializer(): (LayoutInflater) -> SilenceNotificationsBinding = SilenceNotificationsBinding::inflate

    private val onErrorChanged = SilenceObserver(this,1)

    private val onStatusChanged = SilenceObserver(this,2)

    companion object {
        private const val DEFAULT_SELECTION : Int = 0
    }
}
