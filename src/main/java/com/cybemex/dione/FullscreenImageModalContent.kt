/*
 * Draws a dark-surface button at the bottom of a Box, labelled Close or Finish according to
 * isClose, whose click runs ModalDismissClick on the view model. The body runs inside
 * LoweredContent and skips itself when the caller and the scope mark nothing as changed.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.cybemex.dione

import androidx.compose.foundation.layout.BoxScope as w_2
import androidx.compose.runtime.ComposerImpl
import com.cybemex.dione.vds.core.VDSButton
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.layout.fillMaxWidth

class FullscreenImageModalContent(@JvmField val viewModel: SpeedTestViewModel, @JvmField val isClose: Boolean) : Lambda<Unit>(3), Function3<w_2, androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(scope: w_2, composer: androidx.compose.runtime.Composer, changed: Int) {
        LoweredContent.invoke(composer) {
            // Marks the scope as changed or unchanged unless the caller already did
            val dirty = if ((changed and 0xe) == 0) {
                // With changed=16 and an unchanged scope, dirty becomes 18; a changed scope gives
                // 20.
                changed or (if ((composer as ComposerImpl).changed(scope)) 4 else 2)
            } else {
                changed
            }
            // Only dirty=18 with a skipping composer skips. changed=0 yields dirty 2 or 4, so the
            // button is always redrawn.
            if ((dirty and 0x5b) == 18 && (composer as ComposerImpl).skipping) {
                (composer as ComposerImpl).skipToGroupEnd()
            } else {
                val textContent = if (isClose) "Close" else "Finish"
                VDSButton(onClick = ModalDismissClick(viewModel), modifier = androidx.compose.foundation.layout.c_2.s(
                        with(scope) {
                            // Inside the box scope, the button takes 90% of the width and sits at
                            // the bottom centre.
                            androidx.compose.ui.Modifier.fillMaxWidth(0.9f)
                                .align(androidx.compose.ui.Alignment.BottomCenter)
                        },
                        0.0f,
                        VDSTheme.spaceIn(composer).x8,
                        1
                    ), surface = Surface.Dark, label = textContent)
            }
        }
    }
}
