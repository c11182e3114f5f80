/*
 * Navigation destination content that ignores its scope, back-stack entry and changed flags.
 * Inside LoweredContent it builds a light surface with a fixed error title and retry text, and its
 * trailing slot creates a CloseButtonContent2 from the held Analytics object and invokes it at
 * once.
 */
package com.cybemex.dione

import androidx.compose.animation.AnimatedContentScope as r_2
import com.cybemex.dione.vds.utils.Surface
import androidx.compose.runtime.Composer as n_2

class ErrorMessageComposable(private val retryHandler: Analytics) :
    Function4<r_2, androidx.navigation.NavBackStackEntry, n_2, Int, Unit> {
    override fun invoke(
        scope: r_2,
        entry: androidx.navigation.NavBackStackEntry,
        composer: n_2,
        changed: Int
    ) {
        LoweredContent.invoke(composer) {
            SurfaceTitleLayout.showSurfaceWithTitle(
                Surface.Light,
                "Looks like something went wrong.",
                "Please try again later.",
            ) { CloseButtonContent2(retryHandler)() }
        }
    }
}
