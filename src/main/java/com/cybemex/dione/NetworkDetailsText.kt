/*
 * Passes a fixed instruction sentence to c5_2.b, together with the surface's on-surface color and
 * the theme's titleMediumRegular typography. When the masked flag check matches and the composer
 * is skipping, nothing is passed on.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.cybemex.dione

import androidx.compose.runtime.ComposerImpl
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface
import kotlin.jvm.internal.Lambda

class NetworkDetailsText(val surface: Surface) : Lambda<Unit>(2), Function2<androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(p0: androidx.compose.runtime.Composer, p1: Int) {
        if ((p1 and 0xb) == 2 && p0.skipping) {
            p0.skipToGroupEnd()
        } else {
            // Typography is read from the theme through p0 on each call that is not skipped, while
            // the color comes from the fixed surface field, converted to Long.
            val typogra = VDSTheme.typographyIn(p0).titleMediumRegular
            androidx.compose.material3.c5_2.b("Enter the network details on your device to connect. You can also edit these " + "details here.", null,
                surface.onSurfaceColor.value.toLong(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                typogra, p0, 6, 0, 65530)
        }
    }
}
