package com.cybemex.dione

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.q2_2
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import com.google.android.gms.internal.mlkit_common.w_2
import container.ContentContainer
import kotlin.jvm.functions.Function4

/**
 * Route body that wraps the view model's surface content in ContentContainer. The back stack entry
 * is not read.
 */
class ScaffoldRoute(private val viewModel: SpeedTestViewModel) :
    Function4<AnimatedContentScope, NavBackStackEntry, Composer?, Int, Unit> {
    override fun invoke(
        p1: AnimatedContentScope,
        p2: NavBackStackEntry,
        p3: Composer?,
        p4: Int
    ) {
        // p3 is passed to both calls, so the wrapped content and the container use the caller's
        // composer.
        p3.runComposable { ContentContainer.Content(q2_2.a.b(null), w_2.c(
                p3,
                960189186,
                ViewModelSurfaceContent(viewModel)
            )) }
    }

}
