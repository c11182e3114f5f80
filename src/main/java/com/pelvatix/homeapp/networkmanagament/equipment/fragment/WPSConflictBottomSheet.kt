package com.pelvatix.homeapp.networkmanagament.equipment.fragment

import androidx.navigation.fragment.navArgs as navArgsOf
import app.dashboard.init.ActionDispatcher
import app.equipment.ui.WPSConflictBottomSheetArgs
import com.pelvatix.homeapp.common.view.RoundedBottomSheetDialogFragment

/**
 * The bottom sheet opened from the router page when WPS cannot start because of a conflict: shows
 * the layout its arguments name; [conflictType] is the conflict they carry.
 */
class WPSConflictBottomSheet : RoundedBottomSheetDialogFragment() {
    val navArgs: Lazy<WPSConflictBottomSheetArgs> = navArgsOf<WPSConflictBottomSheetArgs>()

    @Suppress("UNCHECKED_CAST")
    val conflictType: String by lazy(ActionDispatcher(27, this) as () -> String)

    override fun getLayoutId(): Int = navArgs.value.layoutId
}
