/*
 * Destination content that draws MoveGatewayScreen on a light surface with the held
 * SpeedTestViewModel; the back stack entry is not read.
 */
package com.cybemex.dione

import com.cybemex.dione.vds.utils.Surface
import androidx.compose.runtime.Composer as n_2
import androidx.navigation.NavBackStackEntry as q_2

class TitanScreenContent(
    val viewModel: SpeedTestViewModel
) :
    (q_2, n_2?, Int) -> Unit {
    override fun invoke(entry: q_2, composer: n_2?, changed: Int) {
        composer.runComposable { MoveGatewayScreen(viewModel, Surface.Light) }
    }
}
