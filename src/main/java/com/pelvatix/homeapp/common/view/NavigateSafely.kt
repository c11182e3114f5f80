package com.pelvatix.homeapp.common.view

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment

/**
 * Navigates by [directions] only when the current destination (or the graph) has that action; a
 * repeated tap after the screen has already moved on is ignored instead of failing.
 */
fun Fragment.navigateSafely(directions: NavDirections) {
    val controller = NavHostFragment.findNavController(this)
    val action = controller.currentDestination?.getAction(directions.actionId)
        ?: controller.graph.getAction(directions.actionId)
    if (action != null) {
        controller.navigate(directions)
    }
}
