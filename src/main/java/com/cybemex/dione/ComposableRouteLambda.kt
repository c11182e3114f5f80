/*
 * Navigation destination content with the (AnimatedContentScope, NavBackStackEntry, Composer, Int)
 * shape that shows VideoPlaceholderContent for the captured SetupViewModel each time the
 * destination composes.
 */
package com.cybemex.dione

import androidx.compose.animation.AnimatedContentScope as r_2
import androidx.compose.runtime.Composer as n_2
import kotlin.Unit
import kotlin.jvm.internal.Lambda

class ComposableRouteLambda(
    val content: SetupViewModel,
) : Lambda<Unit>(4), Function4<r_2, androidx.navigation.NavBackStackEntry, n_2, Int, Unit> {

    override fun invoke(
        p1: r_2,
        p2: androidx.navigation.NavBackStackEntry,
        p3: n_2,
        p4: Int,
    ) {
        p3.runComposable { VideoPlaceholderContent(content) }
    }
}
