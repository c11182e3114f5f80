/*
 * Composable ColumnScope lambda that passes the fixed string "Connect your devices." and the
 * theme's titleXLargeRegular typography to c5_2.b. It follows the Compose changed-flag protocol,
 * so an unchanged call on a skipping composer produces no new content.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.cybemex.dione

import androidx.compose.foundation.layout.ColumnScope as d0_2
import androidx.compose.material3.c5_2
import androidx.compose.runtime.ComposerImpl
import com.cybemex.dione.vds.designTokens.VDSTheme
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer

/**
 * Lambda emitting the title text.
 */
object ConnectDevicesTitle : Lambda<Unit>(3), Function3<d0_2, Composer, Int, Unit> {
    override fun invoke(
        scope: d0_2,
        composer: Composer,
        changed: Int
    ) {
        // Skips only when the masked bits equal 16 and the composer is skipping. For example,
        // changed = 16 skips, while changed = 0 gives 0 and always re-emits the text.
        if ((changed and 0x51) != 16 || !(composer as ComposerImpl).skipping) {
            c5_2.b(
                "Connect your devices.",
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
                VDSTheme.typographyIn(composer).titleXLargeRegular,
                composer,
                6,
                0,
                65534
            )
        } else {
            (composer as ComposerImpl).skipToGroupEnd()
        }
    }
}
