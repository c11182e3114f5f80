package com.pelvatix.homeapp.common.view

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment

/** Navigation from a fragment by generated directions. */
object FragmentNavigation {
    @JvmStatic
    fun navigate(fragment: Fragment, directions: NavDirections) {
        NavHostFragment.findNavController(fragment).navigate(directions)
    }

    /** Navigates only when the action is available from where the fragment is. */
    @JvmStatic
    fun navigateSafely(fragment: Fragment, directions: NavDirections) {
        fragment.navigateSafely(directions)
    }
}
