/*
 * Composable row-scoped lambda that draws one secondary "Allow" VDSButton. The button's modifier
 * comes from o1_2.a, given the row scope and 1.0f. Its click is an OpenCameraLambda built around
 * the held SetupViewModel. invoke receives the row scope, the composer and the change flags as
 * untyped arguments and casts them back before deciding whether to skip.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.cybemex.dione

import androidx.compose.foundation.layout.o1_2
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSButton
import com.cybemex.dione.vds.utils.Surface
import com.cybemex.dione.vds.utils.Use
import androidx.compose.runtime.Composer

class ButtonGroupScopeContent(
    @JvmField val surface: Surface,
    @JvmField val onAllowClick: SetupViewModel
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val rowScope = p1 as androidx.compose.foundation.layout.RowScope
        val composer = p2 as Composer
        val changed: Int = (p3 as Number).toInt()

        // Record whether the row scope changed when the caller left it undecided
        val currentChanged = if ((changed and 0xe) == 0) {
            // Example: with changed = 16, 16 and 0xe is 0, so the composer compares the row scope.
            // An unchanged scope gives 16 or 2 = 18, and a changed one gives 16 or 4 = 20.
            changed or (if ((composer as ComposerImpl).changed(rowScope)) 4 else 2)
        } else {
            changed
        }
        // Continuing the example, 18 and 0x5b is 18, so a skipping composer jumps to the group end
        // and no button is emitted. 20 and 0x5b is 16, so the button is composed.
        if ((currentChanged and 0x5b) == 18 && (composer as ComposerImpl).skipping) {
            composer.skipToGroupEnd()
        } else {
            val use = Use.Secondary
            val modifier = o1_2.a(rowScope, Modifier, 1.0f)
            composer.runComposable {
                VDSButton(
                    onClick = OpenCameraLambda(onAllowClick),
                    modifier = modifier,
                    surface = surface,
                    use = use,
                    label = "Allow"
                )
            }
        }
        return Unit
    }
}
