/*
 * Content for a navigation destination backed by SpeedTestViewModel. Each invoke first hands the
 * Number flag and both destination arguments to ComposableArgsChecker. It then builds a lambda
 * that shows ContentScreen on the Light surface and runs that lambda with the given Composer and a
 * flag of 0.
 */
package com.cybemex.dione

import androidx.compose.animation.AnimatedContentScope as r_2
import com.cybemex.dione.vds.utils.Surface
import kotlin.jvm.internal.Lambda

class NavComposableScreen(val viewModel: SpeedTestViewModel) : Lambda<Unit>(4),
    Function4<r_2?, androidx.navigation.NavBackStackEntry, androidx.compose.runtime.Composer, Number, Unit> {
    override fun invoke(p0: r_2?, p1: androidx.navigation.NavBackStackEntry, p2: androidx.compose.runtime.Composer, p3: Number) {
        ComposableArgsChecker.validateComposableArgs(p3, p0, "\$this\$composable", p1, "it")
        val content: @androidx.compose.runtime.Composable () -> Unit = { ContentScreen(viewModel, Surface.Light) }
        @Suppress("UNCHECKED_CAST")
        (content as Function2<androidx.compose.runtime.Composer, Int, Unit>).invoke(p2, 0)
    }
}
