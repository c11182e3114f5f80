package com.cybemex.dione

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import com.google.android.gms.internal.mlkit_common.w_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import jq.o0_2
import kotlin.jvm.functions.Function4

/**
 * Route body that shows the view model's surface content with the overscroll effect off. The back stack entry
 * is not read.
 */
class ScaffoldRoute(private val viewModel: SpeedTestViewModel) :
    Function4<AnimatedContentScope, NavBackStackEntry, Composer?, Int, Unit> {
    @OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
    override fun invoke(
        p1: AnimatedContentScope,
        p2: NavBackStackEntry,
        p3: Composer?,
        p4: Int
    ) {
        // The wrapped content and the container both run in the caller's composer.
        p3.runComposable { o0_2.a(LocalOverscrollConfiguration provides null, w_2.c(
                currentComposer,
                960189186,
                @Composable { ViewModelSurfaceContent(viewModel)() }
            )) }
    }

}
