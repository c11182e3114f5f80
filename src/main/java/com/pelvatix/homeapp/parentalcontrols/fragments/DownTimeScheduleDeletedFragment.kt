/*
 * Shows a confirmation after a downtime schedule is deleted, with no toolbar, app bar or bottom
 * bar. The message comes from a string resource and is set once the binding is attached, and the
 * primary button pops back to the previous screen. The bottom bar is hidden in bindContent and
 * shown again in onDestroy, so those two calls must stay paired.
 */
package com.pelvatix.homeapp.parentalcontrols.fragments

import android.view.LayoutInflater
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.home.BaseActivity
import app.binding.PrimaryButtonTextBinding
import app.equipment.ui.ViewBindingFactory
import com.google.crypto.tink.shaded.protobuf.x0_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.view.BaseFragment
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants
import parental.DownTimeScheduleViewModel

class DownTimeScheduleDeletedFragment: BaseFragment<PrimaryButtonTextBinding>() {

    companion object{
        const val DEFAULT_VALUE = 0
    }

    override fun isToolbarVisible(): Boolean {
        return false
    }

    override fun shouldShowAppBar(): Boolean {
        return false
    }

    val viewModel: DownTimeScheduleViewModel by navArgs()

    override fun getBindingInitializer(): (LayoutInflater) -> PrimaryButtonTextBinding =
        ViewBindingFactory(28) as (LayoutInflater) -> PrimaryButtonTextBinding

    /**
     * There is no page state for this screen, so null is returned.
     */
    override fun getPageState(): Any? {
        return null
    }

    override fun createView(inflater: LayoutInflater, binding: PrimaryButtonTextBinding?): View? {
        return binding?.rootLayout
    }

    fun onRetry(binding: PrimaryButtonTextBinding?) {
        refresh()
    }

    override fun onBindingAttached(binding: PrimaryButtonTextBinding) {
        val message = getString(R.string.downtime_schedule_deleted_text)
        // The message is always built from the string resource and applied to textView once the
        // binding is attached.
        x0_2.x(false, message, null, binding.textView)
    }

    override fun bindContent(binding: PrimaryButtonTextBinding) {
        (activity as BaseActivity).hideBottomBar()
        // Pops this confirmation off the back stack and returns to the previous destination.
        binding.primaryButton.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    override fun getScreenName(): VZAnalyticConstants.ScreenName {
        return VZAnalyticConstants.ScreenName.DownTimeScheduleDeletedSuccess
    }

    /**
     * Restores the bottom bar that bindContent hid, after the base class has been torn down.
     */
    override fun onDestroy() {
        super.onDestroy()
        (activity as BaseActivity).showBottomBar()
    }
}
