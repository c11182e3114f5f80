/*
 * Presents the WPA3 confirmation layout as a bottom sheet and, whenever it is dismissed, hands the
 * value of confirmed to the activity-scoped WifiSettingsViewModel through enableWpa3Result. The
 * confirm and cancel buttons share one listener class and differ only by the second argument.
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
import app.wifi.fragments.EnableWPA3ClickListener
import app.logs.trigger.WifiSettingsViewModel

class EnableWPA3BottomSheet : RoundedBottomSheetDialogFragment() {

    private val viewModel: WifiSettingsViewModel by activityViewModels()
    /**
     * Public and initially false; whatever it holds when onDismiss runs is the result, so closing
     * the sheet without it being set reports false.
     */
    var confirmed = false

    override fun getLayoutId(): Int {
        return R.layout.layout_enable_wpa3_bottomsheet
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The !! fails fast if the layout lacks the button; 0 and 1 let EnableWPA3ClickListener
        // tell the two buttons apart.
        view.findViewById<Button>(R.id.confirmBtn)!!
            .setOnClickListener(EnableWPA3ClickListener(this, 0))

        view.findViewById<Button>(R.id.cancelBtn)!!
            .setOnClickListener(EnableWPA3ClickListener(this, 1))

    }

    override fun onDismiss(dialog: DialogInterface) {
        viewModel.enableWpa3Result.value = ConsumableEvent(confirmed)
        super.onDismiss(dialog)
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
