/*
 * Navigation content that shows PermissionScreen with the held SetupViewModel and the entry's
 * destination route, run through LoweredContent with the given composer. The animation scope and
 * changed value go unused.
 */
package com.cybemex.dione

import com.cybemex.dione.PermissionScreen
import androidx.compose.runtime.Composer

class NavRouteContent(
    val state: SetupViewModel
) : Function4<
        androidx.compose.animation.AnimatedContentScope,
        androidx.navigation.NavBackStackEntry,
        Composer,
        Int,
        Unit
    > {
    override fun invoke(
        scope: androidx.compose.animation.AnimatedContentScope,
        entry: androidx.navigation.NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        LoweredContent.invoke(composer) {
            PermissionScreen(state, entry.destination.route)
        }
    }
}
