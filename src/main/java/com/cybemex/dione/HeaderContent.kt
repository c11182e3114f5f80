/*
 * Builds a parameterless composable that renders WelcomeScreen with both view models,
 * Surface.Light and the route of the given back-stack entry.
 */
package com.cybemex.dione

import androidx.compose.runtime.currentComposer

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.cybemex.dione.vds.utils.Surface

fun HeaderContent(
    header: SpeedTestViewModel,
    state: SetupViewModel,
    entry: NavBackStackEntry
): @Composable () -> Unit = {
    val navHostEntry: NavBackStackEntry = entry
    WelcomeScreen(header, state, Surface.Light, navHostEntry.destination.route, currentComposer, 0)
}
