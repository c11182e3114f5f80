/*
 * Composable content lambda that shows a VDSTitleLookup on the held surface. It uses the
 * continue-without-connecting title, the gateway connection failure text as subtitle, and tilelet
 * set. The modifier passes theme spacing x4 through c_2.s, starting from the bare Modifier.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.cybemex.dione

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

import androidx.compose.foundation.layout.c_2
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSTitleLookup
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface
import androidx.compose.runtime.Composer

class VideoTitleContent(@JvmField val surface: Surface) : (Any?, Any?) -> Any? {

    override fun invoke(param1: Any?, param2: Any?): Any? {
        val n_ = param1 as Composer
        val changed: Int = (param2 as Number).toInt()

        // When the bits masked by 0xb equal 2 and the composer is skipping, the group is skipped and no title is emitted.
        if ((changed and 0xb) == 2 && (n_ as ComposerImpl).skipping) {
            n_.skipToGroupEnd()
        } else {
            // Spacing is read from VDSTheme through the composer, so it reflects the theme in
            // effect at this point of composition.
            val p_ = c_2.s(
                Modifier,
                VDSTheme.spaceIn(n_).x4,
                0f,
                2
            )

            n_.runComposable {
                // Both KeyRegistryB entries must hold values of the cast composable types, or the
                // casts throw.
                VDSTitleLookup(
                    surface = surface,
                    modifier = p_,
                    subtitle = KeyRegistryB.gatewayConnectFailureText as @Composable () -> Unit,
                    tilelet = true,
                    title = KeyRegistryB.continueWithoutConnectingTitle as @Composable ColumnScope.() -> Unit
                )
            }
        }

        return Unit
    }
}
