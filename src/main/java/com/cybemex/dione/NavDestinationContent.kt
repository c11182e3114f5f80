/*
 * Navigation destination lambda that validates its animated scope, back stack entry and change
 * mask through AnimatedContentHelper, then composes VideoListScreen with the captured view model.
 */
package com.cybemex.dione

import kotlin.jvm.internal.Lambda

class NavDestinationContent(
    @JvmField val screen: VideoListViewModel,
) : Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val animatedScope = p1 as androidx.compose.animation.AnimatedContentScope
        val entry = p2 as androidx.navigation.NavBackStackEntry
        val composer = p3 as androidx.compose.runtime.Composer
        // Validation runs before composing, so it sees the raw arguments; each is passed with its
        // parameter name.
        AnimatedContentHelper.validateComposableArgs(
            p4 as Number,
            animatedScope,
            "\$this\$composable",
            entry,
            "it"
        )
        composer.runComposable { VideoListScreen(screen) }
        return Unit
    }
}
