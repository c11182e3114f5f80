package com.pelvatix.homeapp.networkmanagament.devices.fragment

import com.pelvatix.homeapp.common.view.RoundedBottomSheetDialogFragment

/**
 * The devices' troubleshooting sheet: its link (FragmentActionClickListener kind 14) closes the sheet
 * and opens the troubleshooting page in the browser.
 */
class TroubleshootingBottomSheet : RoundedBottomSheetDialogFragment()
