/*
 * Shows a bottom sheet asking the user to confirm turning Wi-Fi off, and reports the answer to the
 * activity-scoped view model's statusData as a ConsumableEvent wrapping a boolean. onViewCreated
 * looks up the required child views. It then wires the turn-off button to set confirmed before
 * dismissing, and the cancel text to dismiss without setting it. Both dismiss and onCancel post
 * the current value of confirmed, so closing the sheet any of these ways publishes a result.
 */
package com.pelvatix.homeapp.networkmanagament.wifi.view.fragments

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import app.wifi.fragments.BaseWifiOffConfirmationBottomSheet
import androidx.viewbinding.ViewBindings
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.homeapp.common.utils.PrimaryButton
import app.logs.trigger.WifiSettingsViewModel

class WifiOffConfirmationBottomSheet : BaseWifiOffConfirmationBottomSheet() {

    companion object {
        const val INITIAL_VALUE = 0
    }


    /**
     * Scoped to the host activity, so whoever observes statusData there receives the result after
     * this sheet is gone.
     */
    val viewModel: WifiSettingsViewModel by activityViewModels()

    /**
     * Stays false unless the turn-off button was tapped, so cancel, back or outside taps report
     * false.
     */
    var confirmed = false
    override fun dismiss() {
        super.dismiss()
        // Posted after the base dismiss so the result is published on the way out.
        viewModel.statusData.value = ConsumableEvent(confirmed)
    }

    override fun onCancel(dialog: DialogInterface) {
        // Does not call super; it only publishes the current confirmed value.
        viewModel.statusData.value = ConsumableEvent(confirmed)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // look up every required child view; report the first one that is missing
        var missingId = R.id.cancel
        val cancel = ViewBindings.findChildViewById(view, R.id.cancel) as TextView?
        if (cancel != null) {
            missingId = R.id.speedTestBottomSheetDesc
            if (ViewBindings.findChildViewById(view, R.id.speedTestBottomSheetDesc) as TextView? != null) {
                missingId = R.id.speedTestBottomSheetHeader
                if (ViewBindings.findChildViewById(view, R.id.speedTestBottomSheetHeader) as TextView? != null) {
                    missingId = R.id.turnOff
                    val turnOff = ViewBindings.findChildViewById(view, R.id.turnOff) as PrimaryButton?
                    if (turnOff != null) {
                        // Requires the layout root to be a LinearLayout; any other root throws
                        // ClassCastException here.
                        view as LinearLayout
                        turnOff.setOnClickListener {
                            confirmed = true
                            dismiss()
                        }
                        cancel.setOnClickListener { dismiss() }
                        return
                    }
                }
            }
        }
        // missingId holds the first lookup that failed, so the message names exactly that view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun getLayoutId(): Int {
            return R.layout.bottom_sheet_wifi_off_confirmation
        }

}
