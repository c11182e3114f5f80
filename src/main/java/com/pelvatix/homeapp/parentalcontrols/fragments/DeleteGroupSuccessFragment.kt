/*
 * Shows a confirmation after a device group is deleted, with no app bar or toolbar. Navigation is
 * locked in bindContent and unlocked only in onDestroy, so the user stays on this screen until its
 * action button moves them on. Each time the screen resumes it sets a fresh request to refresh the
 * full equipment data.
 */
package com.pelvatix.homeapp.parentalcontrols.fragments

import app.equipment.ui.ViewBindingFactory
import android.view.LayoutInflater
import android.view.View
import app.home.BaseActivity
import com.google.crypto.tink.shaded.protobuf.x0_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.homeapp.common.view.BaseFragment
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants.ScreenName
import app.binding.CardFooterBinding
import app.awareness.FragmentActionClickListener

class DeleteGroupSuccessFragment : BaseFragment<CardFooterBinding>() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun getScreenName(): ScreenName =
            ScreenName.DeviceGroupDeleteSuccess

    override fun getPageState(): Any? =
            null

    override fun shouldShowAppBar(): Boolean {
       return false
    }

    /**
     * The binding comes from a shared factory selected by code 24; the cast throws if that code
     * yields a different binding type.
     */
    override fun getBindingInitializer(): (LayoutInflater) -> CardFooterBinding = { ViewBindingFactory(24).invoke(it) as CardFooterBinding }

    override fun createView(inflater: LayoutInflater, binding: CardFooterBinding?): View? = binding?.root

    override fun isToolbarVisible(): Boolean =
            false

    override fun onBindingReady(view: CardFooterBinding?) {
        // Back-press handling is attached once the binding is ready, alongside the locked
        // navigation.
        observeBackPress()
    }

    override fun onBindingAttached(binding: CardFooterBinding) {
        val deletedText = binding.titleText
        val message = getString(R.string.pause_delete_text_accessibility)
        // Sets the spoken text for the title to the accessibility string rather than its visible
        // text.
        x0_2.x(false, message, null, deletedText)
    }

    /**
     * The activity cast throws if this fragment is hosted by anything other than a BaseActivity;
     * the lock set here is released in onDestroy.
     */
    override fun bindContent(binding: CardFooterBinding) {
        (activity as BaseActivity).lockNavigation()
        binding.actionButton.setOnClickListener(FragmentActionClickListener(28, this))
    }

    override fun onDestroy() {
        super.onDestroy()
        (activity as BaseActivity).unlockNavigation()
    }

    override fun onResume() {
        super.onResume()
        // A new ConsumableEvent on each resume means the refresh request is renewed every time the
        // screen returns to the foreground.
        routerViewModel.refreshFullEquipmentData = ConsumableEvent(true)
    }
}
