/*
 * Shows a bottom sheet with confirm and cancel buttons and, on every dismissal, posts the current
 * value of confirmed to the activity-scoped WifiSettingsViewModel as a ConsumableEvent on
 * enableSixGhzResult. Both buttons use one listener class, told apart by its second argument.
 */
package com.pelvatix.homeapp.networkmanagament.wifi.view.fragments

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.fragment.app.activityViewModels
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.homeapp.common.view.RoundedBottomSheetDialogFragment
import app.wifi.fragments.EnableSixGHzClickListener
import app.logs.trigger.WifiSettingsViewModel

class EnableSixGHzBottomSheet : RoundedBottomSheetDialogFragment() {

    private val viewModel: WifiSettingsViewModel by activityViewModels()
    /**
     * Starts false and is read only in onDismiss, so a dismissal that happens before anything sets
     * it to true reports false.
     */
    var confirmed = false

    override fun getLayoutId(): Int {
        return R.layout.wifi_network_bottom_sheet_dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The !! throws if the inflated layout has no such button; 0 here and 1 below are how the
        // shared listener tells confirm from cancel.
        view.findViewById<Button>(R.id.confirmBtn)!!
            .setOnClickListener(EnableSixGHzClickListener(this, 0))

        view.findViewById<Button>(R.id.cancelBtn)!!
            .setOnClickListener(EnableSixGHzClickListener(this, 1))

    }

    override fun onDismiss(dialog: DialogInterface) {
        viewModel.enableSixGhzResult.value = ConsumableEvent(confirmed)
        super.onDismiss(dialog)
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
