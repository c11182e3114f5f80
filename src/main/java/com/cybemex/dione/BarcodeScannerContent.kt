/*
 * Composable content block that hosts a navigation graph in the controller taken from
 * DioneFragment.getBackHandler for the stored scanner.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.cybemex.dione

import androidx.compose.runtime.ComposerImpl
import com.cybemex.dione.vds.utils.Surface
import androidx.compose.runtime.Composer as n_2
import androidx.navigation.NavGraph as l0_2

class BarcodeScannerContent(
    val scanner: DioneFragment,
    val onResult: l0_2
) : Function3<Surface, n_2, Int, Unit> {
    /**
     * The surface argument is not read. The scanner's nav controller hosts the onResult graph.
     */
    override fun invoke(surface: Surface, composer: n_2, changed: Int) {
        // When the changed bits under mask 0x51 equal 16 and the composer is skipping, the
        // previous output is reused and NavHost is not called again.
        if ((changed and 0x51) == 16 && (composer as ComposerImpl).skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.runComposable {
                androidx.navigation.compose.NavHost(
                    navController = DioneFragment.getBackHandler(scanner).navController,
                    graph = onResult
                )
            }
        }
    }
}
