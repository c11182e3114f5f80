/*
 * Composable content that captures no state. Unless Compose may skip it, it reads the theme's
 * small regular body style and passes it, with a fixed sentence about network tools, to c5_2.b.
 * Because it is an object, one instance serves every caller.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.cybemex.dione

import androidx.compose.runtime.ComposerImpl
import com.cybemex.dione.vds.designTokens.VDSTheme
import androidx.compose.runtime.Composer as n_2
import kotlin.Unit
import kotlin.jvm.internal.Lambda

object DiscoverToolsDescription : Lambda<Unit>(2), Function2<n_2, Int, Unit> {

    override fun invoke(comp: n_2, changed: Int) {
        // With no receiver parameter, the skip mask here is 0xb rather than the 0x51 used by the
        // item lambdas, and only a masked value of 2 allows skipping.
        if ((changed and 0xb) == 2 && comp.skipping) {
            comp.skipToGroupEnd()
        } else {
            val body = VDSTheme.typographyIn(comp).bodySmallRegular
            val text =
                "Discover tools and resources to help you manage your network's performance."
            androidx.compose.material3.c5_2.b(
                text,
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                body,
                comp,
                6,
                0,
                65534,
            )
        }
    }
}
