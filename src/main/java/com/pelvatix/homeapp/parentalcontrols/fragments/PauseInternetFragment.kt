/*
 * Sets up a screen for pausing a group's internet access. It reads the group name and an adjust
 * flag from the navigation arguments, sets the accessibility text, and hands clicks, radio changes
 * and two LiveData streams to helper objects. Each helper holds this fragment and an index. State
 * lives in a ParentalControlViewModel scoped to this fragment, and getPageState exposes it. The
 * adjust flag picks which pause option starts checked. The PauseInternetCallback with index 0 runs
 * through withBinding both when content is bound and on every resume.
 */
package com.pelvatix.homeapp.parentalcontrols.fragments

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.accessibility.showMessage
import app.binding2.DispatchClickListener
import app.dashboard.util.CommonUtils
import app.devices2.FunctionObserver
import app.equipment.ui.RadioCheckListener
import app.parentalcontrol2.ParentalControlViewModel
import app.parentalcontrols.ui.PauseInternetCallback
import app.parentalcontrols.ui.PauseInternetClickListener
import app.parentalcontrols.ui.PauseInternetFragmentArgs
import app.session2.SessionManager
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.view.BaseFragment
import com.pelvatix.homeapp.databinding.PauseInternetBinding
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants
import com.pelvatix.vz_common_mw_lib.session.models.bootup.TimeZoneMap
import java.util.Calendar
import java.util.TimeZone

class PauseInternetFragment : BaseFragment<PauseInternetBinding>() {

    val viewModelDelegate by navArgs<PauseInternetFragmentArgs>()

    override fun getBindingInitializer(): (LayoutInflater) -> PauseInternetBinding = PauseInternetBinding::inflate

    // ViewModel of this screen
    val pauseViewModel: ParentalControlViewModel by viewModels()

    /**
     * Computed once, when the fragment instance is constructed, and not on resume. It uses the
     * boot-up timezone, or EST when the boot-up data has no map. Changing timeZone keeps the
     * instant and only changes how the fields read. Adding 15 minutes then moves it ahead: created
     * at 10:50 in that zone, it reads 11:05.
     */
    val unpauseTime = Calendar.getInstance().apply {
        val bootup = CommonUtils.getBootUp(SessionManager)
        val zoneId = (bootup?.timeZoneMap ?: TimeZoneMap.EST).zoneId
        timeZone = TimeZone.getTimeZone(zoneId)
        add(Calendar.MINUTE, 15)
    }

    override fun createView(inflater: LayoutInflater, binding: PauseInternetBinding?): View? {

        return binding?.root
    }

    /**
     * Runs when the binding attaches, so each announcement is built from the text and arguments
     * available at that moment.
     */
    override fun onBindingAttached(binding: PauseInternetBinding) {

        binding.pauseInternetHeading.showMessage(
            getString(R.string.pause_internet_how_long_str_accessibility) + " " + viewModelDelegate.groupName
        )
        binding.learnMoreTextView.showMessage(
            getString(
                R.string.pause_internet_learn_more_about) + " " + getString(R.string.link_text))

        // Uses startTimeTextView as it stands when the binding attaches, and announces this option
        // as selected only when it is the preselected one, first of two.
        binding.untilScheduledTime.showMessage(
            getString(R.string.untill_schedule_time) + " " + binding.startTimeTextView.text +
                (if (viewModelDelegate.adjust) "  Not selected, 1 of 2 items in list" else "  Selected, 1 of 2 items in list")
        )

        // The heading gets the group name appended, but the unpause option gets only its fixed
        // label.
        binding.untilUnpause.showMessage(
            getString(R.string.until_unpause_paused_text))

        binding.timeIncrease.showMessage(
            getString(R.string.timer_add_text))
    }

    override fun bindContent(binding: PauseInternetBinding) {

        hideProgress()

        val effectiveNowJustForDay = Calendar.getInstance().apply {
            timeInMillis = System.currentTimeMillis()
            set(Calendar.SECOND, 0)
            add(Calendar.MINUTE, 15) // Apply 15-min logic
        }
        effectiveNowJustForDay.timeInMillis

        binding.learnMoreTextView.setOnClickListener (PauseInternetClickListener(this@PauseInternetFragment, 0))

        binding.startTimeOuterContainer.setOnClickListener(PauseInternetClickListener(this@PauseInternetFragment, 1))

        // The observers are tied to viewLifecycleOwner. They stop when the view is destroyed, so a
        // rebuilt view registers fresh ones instead of stacking duplicates.
        pauseViewModel.refreshTrigger.observe(viewLifecycleOwner,
            FunctionObserver(PauseInternetCallback(this@PauseInternetFragment, 1), 20)
        )

        withBinding(PauseInternetCallback(this@PauseInternetFragment, 0))

        binding.timeIncrease.setOnClickListener(PauseInternetClickListener(this@PauseInternetFragment, 2))

        binding.pauseInternetHeading.text = getString(R.string.pause_internet_how_long_str,
            viewModelDelegate.groupName)

        // Listen for option changes and select the initial option from the arguments
        binding.pauseTypeRadioGroup.setOnCheckedChangeListener(RadioCheckListener(2, binding, this@PauseInternetFragment))

        // The check-change listener is set just above, so checking the initial button here also
        // reports that choice to RadioCheckListener. If adjust is true, untilUnpause is checked;
        // if false, untilScheduledTime is checked.
        val initialButton = if (viewModelDelegate.adjust) {
            binding.untilUnpause
        } else {
            binding.untilScheduledTime
        }
        binding.pauseTypeRadioGroup.check(initialButton.id)

        binding.pauseInternet.setOnClickListener(
            DispatchClickListener(29, this@PauseInternetFragment, binding)
        )

        // Cancel Button Logic
        binding.pauseInternetCancelBtn.setOnClickListener(PauseInternetClickListener(this@PauseInternetFragment, 3))

        // Pause results reach PauseInternetCallback index 2, and refresh triggers reach index 1.
        pauseViewModel.pauseResultView.observe(viewLifecycleOwner,
            FunctionObserver(PauseInternetCallback(this@PauseInternetFragment, 2), 20)
        )
    }

    /**
     * Repeats the withBinding call from bindContent, so callback 0 also runs each time the screen
     * returns to the foreground.
     */
    override fun onResume() {
        super.onResume()

        withBinding(PauseInternetCallback(this@PauseInternetFragment, 0))
    }

    override fun getScreenName(): VZAnalyticConstants.ScreenName {
        return VZAnalyticConstants.ScreenName.PauseInternet
    }
    override fun getPageState(): Any {
        return pauseViewModel
    }
}
