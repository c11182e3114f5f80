/*
 * Composable content that shows the TelviLia screen for the captured surface. It passes 0 as the
 * change flags instead of forwarding changedFlags.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.cybemex.dione.vds.utils.Surface

class SurfaceContentLambda10(
    private val surface: Surface,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changedFlags: Int,
    ) {
        showTelviLiaScreen(surface, composer, 0)
    }
}
