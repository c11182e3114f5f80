/*
 * Shows a route's header content inside a default dialog, and dismissing the dialog runs a handler
 * built on the navigation view model.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavBackStackEntry

@Suppress("UNCHECKED_CAST")
@Composable
fun DialogRouteContent(
    navViewModel: SpeedTestViewModel,
    activityViewModel: BleViewModel,
    entry: NavBackStackEntry,
) {
    Dialog(
        onDismissRequest = ViewModelRefreshLambda(navViewModel),
        properties = DialogProperties(),
    ) {
        // HeaderContent is built and then invoked at once, so the dialog content is whatever that
        // call draws.
        HeaderContent(navViewModel, activityViewModel, entry)()
    }
}
