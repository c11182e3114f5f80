/*
 * Lays out a full-width button group whose primary slot always holds TestButtonGroupLambda, built
 * from the primary action, the boolean argument and the surface. Its secondary slot comes from
 * changeAntennaButtonContent unless hideSecondary is set. The boolean's change state is folded
 * into the caller's mask before the skip check, so recomposing with the same boolean can skip the
 * whole group.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.cybemex.dione

import androidx.compose.runtime.ComposerImpl
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.cybemex.dione.vds.core.VDSButtonGroup
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.layout.fillMaxWidth

class ButtonGroupContent9(
    @JvmField val hideSecondary: Boolean,
    secondaryAction: ContinueAction,
    @JvmField val surface: Surface,
    primaryAction: SaveAntennaLambda,
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {
    /**
     * Both actions are stored as Function0<*> and cast back to their concrete types where they are
     * used.
     */
    @JvmField
    val secondaryAction: Function0<*> = secondaryAction

    @JvmField
    val primaryAction: Function0<*> = primaryAction

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val booleanValue = p1 as Boolean
        val composer = p2 as androidx.compose.runtime.Composer
        val changed = (p3 as Number).toInt()
        // If the caller left bits 0xe unset, the composer decides instead: 4 when booleanValue
        // changed, 2 when it did not.
        val flags = if ((changed and 0xe) == 0) {
            changed or (if ((composer as ComposerImpl).changed(booleanValue)) 4 else 2)
        } else {
            changed
        }
        // Skipping needs the masked bits to equal 18; for example, changed=16 with an unchanged
        // boolean gives 16 or 2 = 18, which skips when the composer is skipping.
        if ((flags and 0x5b) == 18 && (composer as ComposerImpl).skipping) {
            (composer as ComposerImpl).skipToGroupEnd()
        } else {
            // The secondary button is left out when hidden
            val secondaryContent: (@Composable RowScope.() -> Unit)? = if (hideSecondary) {
                null
            } else {
                changeAntennaButtonContent(secondaryAction as ContinueAction, surface)
            }
            // The width and the theme's X4 space token, read through this composer, are passed to
            // c_2.s.
            val modifier = androidx.compose.foundation.layout.c_2.s(
                androidx.compose.ui.Modifier.fillMaxWidth(1.0f),
                VDSTheme.spaceIn(composer).x4, 0.0f, 2
            )
            composer.runComposable {
                VDSButtonGroup(
                    modifier,
                    { TestButtonGroupLambda(primaryAction as SaveAntennaLambda, booleanValue, surface)(this, currentComposer, 0) },
                    secondaryContent,
                )
            }
        }
        return Unit
    }
}
