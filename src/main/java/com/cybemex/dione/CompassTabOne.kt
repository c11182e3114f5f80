/*
 * Draws showLifecycleScreen on a light surface with the held CompassFlowViewModel when an animated
 * destination is shown; the scope, back stack entry and changed value are not read.
 */
package com.cybemex.dione

import androidx.compose.animation.AnimatedContentScope as r_2
import com.cybemex.dione.vds.utils.Surface
import androidx.compose.runtime.Composer as n_2
import androidx.navigation.NavBackStackEntry as q_2

class CompassTabOne(
    val viewModel: CompassFlowViewModel
) :
    (r_2, q_2, n_2?, Int) -> Unit {
     override fun invoke(scope: r_2, entry: q_2, composer: n_2?, changed: Int) {
        composer.runComposable { showLifecycleScreen(viewModel, Surface.Light) }
    }

}
