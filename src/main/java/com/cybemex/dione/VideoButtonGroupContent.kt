/*
 * Composable content lambda that lays out a VDSButtonGroup. Its modifier passes a full-width
 * modifier and theme spacing x4 through c_2.s. The primary button is a
 * MoveGatewayButtonGroupLambda built from the surface and view model, handed to w_2.c with a fixed
 * key. Composition is skipped when the masked change flags equal 2 and the composer is skipping.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.cybemex.dione

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import com.google.android.gms.internal.mlkit_common.w_2
import com.cybemex.dione.vds.core.VDSButtonGroup
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface
import androidx.compose.runtime.Composer

class VideoButtonGroupContent(
    @JvmField val surface: Surface,
    @JvmField val viewModel: SpeedTestViewModel
) : (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        val i: Int = (p2 as Number).toInt()

        // Example: i = 2 masks to 2 and may skip, while i = 10 masks to 10 and composes.
        if ((i and 0xb) == 2 && (composer as ComposerImpl).skipping) {
            composer.skipToGroupEnd()
        } else {
            val p_ = Modifier.fillMaxWidth(1.0f)
            val spaceX4 = VDSTheme.spaceIn(composer).x4
            val modifier = c_2.s(p_, spaceX4, 0.0f, 2)

            composer.runComposable {
                VDSButtonGroup(
                    modifier = modifier,
                    primaryButton = w_2.c(composer, 805047033, MoveGatewayButtonGroupLambda(surface, viewModel)) as @Composable RowScope.() -> Unit
                )
            }
        }
        return Unit
    }
}
