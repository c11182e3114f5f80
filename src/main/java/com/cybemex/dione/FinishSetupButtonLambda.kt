/*
 * Row content that draws a secondary "Finish setup" button on the given surface, with a click
 * handler built from the speed test view model. It first fills in whether the row scope changed,
 * then skips drawing when the composer allows it.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.cybemex.dione

import androidx.compose.runtime.ComposerImpl
import com.cybemex.dione.vds.core.VDSButton
import com.cybemex.dione.vds.utils.Surface
import com.cybemex.dione.vds.utils.Use
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer as UiComposer

class FinishSetupButtonLambda(private val surface: Surface
    ,private val viewModel: SpeedTestViewModel) : Lambda<Unit>(3),
    Function3<androidx.compose.foundation.layout.RowScope, UiComposer, Int, Unit> {

    override fun invoke(scope : androidx.compose.foundation.layout.RowScope, composer: UiComposer, changed : Int) {
        LoweredContent.invoke(composer) {

            // An empty scope slot (mask 0xe) is set to 4 when impl.changed(scope) is true, and to 2
            // otherwise.
            val dirty = if ((changed and 0xe) == 0) {
                changed or (if ((composer as ComposerImpl).changed(scope)) 4 else 2)
            } else {
                changed
            }
            // Skipping needs the masked bits of dirty to equal 18. For example, changed = 16 with
            // an empty, unchanged scope slot gives 16 or 2 = 18, so a skipping composer jumps to
            // the group end. With changed = 0, dirty is 2 or 4, so the button is always composed.
            if ((dirty and 0x5b) == 18 && (composer as ComposerImpl).skipping) {
                composer.skipToGroupEnd()
            } else {
                val use = Use.Secondary
                val modifier = androidx.compose.foundation.layout.o1_2.a(scope, androidx.compose.ui.Modifier, 1.0F)
                val onClickFinish = ComposableContent(viewModel)
                VDSButton(onClick = onClickFinish, modifier = modifier, surface = surface, use = use, label = "Finish setup")
            }
        }
    }
}
