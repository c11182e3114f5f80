package com.pelvatix.homeapp.networkmanagament.wifi.view.fragments

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.homeapp.common.view.RoundedBottomSheetDialogFragment
import app.wifi.fragments.SixGHzDisableClickListener
import app.logs.trigger.WifiSettingsViewModel

/**
 * Asks before a 6 GHz network is turned off. The answer goes to wifiUpdateResult, which
 * NetworksFragment.navigateToDisableSheet observes: true turns the network off.
 */
class DisableSixGHzBottomSheet : RoundedBottomSheetDialogFragment() {

    private val viewModel: WifiSettingsViewModel by activityViewModels()

    /** Set by the turn-off button; any other way of closing the sheet reports false. */
    var isGoldenDisable = false

    override fun getLayoutId(): Int = R.layout.bottom_sheet_wifi_off_confirmation

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.turnOff)!!.setOnClickListener(SixGHzDisableClickListener(this, 0))
        view.findViewById<View>(R.id.cancel)!!.setOnClickListener(SixGHzDisableClickListener(this, 1))
    }

    override fun onDismiss(dialog: DialogInterface) {
        viewModel.wifiUpdateResult.value = ConsumableEvent(isGoldenDisable)
        super.onDismiss(dialog)
    }
}
