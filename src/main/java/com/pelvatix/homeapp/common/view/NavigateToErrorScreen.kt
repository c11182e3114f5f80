package com.pelvatix.homeapp.common.view

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.app.appstart.error.ErrorUriBuilder

/**
 * Opens the error screen for [code] through its deep link, unless it is already showing.
 */
fun Fragment.navigateToErrorScreen(code: String) {
    val controller = NavHostFragment.findNavController(this)
    if (controller.currentDestination?.id != R.id.errorControllerFragment) {
        controller.navigate(ErrorUriBuilder.buildErrorUri(code))
    }
}
