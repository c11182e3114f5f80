/*
 * Shows a rounded bottom sheet from a fixed layout and sets click listeners on its two buttons,
 * each listener holding this fragment and its own index: 0 for the secondary button and 1 for the
 * primary button.
 */
package com.pelvatix.homeapp.parentalcontrols.fragments

import android.os.Bundle
import android.view.View
import app.parentalcontrols.ui.HnpSheetClickListener
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.utils.viewBinding
import com.pelvatix.homeapp.common.view.RoundedBottomSheetDialogFragment
import com.pelvatix.homeapp.databinding.LayoutDiscoverHnpEnabledBottomsheetBinding

class HNPEnabledBottomSheetFragment : RoundedBottomSheetDialogFragment() {

    /**
     * The binding comes from the viewBinding delegate with the generated bind function, which
     * attaches to an already inflated view. getLayoutId must therefore name the layout this
     * binding class matches.
     */
    private val binding by viewBinding(LayoutDiscoverHnpEnabledBottomsheetBinding::bind)
    override fun getLayoutId(): Int {
        return R.layout.layout_discover_hnp_enabled_bottomsheet
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When binding yields null, neither button gets a listener and both stay inert.
        binding?.let {biding ->
            biding.secondaryButton.setOnClickListener(
                HnpSheetClickListener(this@HNPEnabledBottomSheetFragment, 0)
            )
            biding.primaryButton.setOnClickListener(
                HnpSheetClickListener(this@HNPEnabledBottomSheetFragment, 1)
            )
        }
    }
}
