/*
 * Composable callback that renders CompassSetupScreen with the captured AntennaViewModel and
 * Surface each time it is invoked, through the composer's runComposable.
 */
package com.cybemex.dione

import com.google.android.gms.internal.mlkit_vision_barcode.q9_2
import com.cybemex.dione.vds.utils.Surface
import androidx.compose.runtime.Composer as n_2
import kotlin.Unit
import kotlin.jvm.internal.Lambda

class SurfaceScreenLambda2(
    val flags: Int,
    val state: AntennaViewModel,
    val surface: Surface,
) : Lambda<Unit>(2), Function2<n_2, Int, Unit> {

    override fun invoke(p1: n_2, p2: Int) {
        p1.runComposable { CompassSetupScreen(state, surface) }
    }
}
