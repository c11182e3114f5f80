/*
 * Draws a small VDSButton labelled "Save changes" in a row, with SaveButtonContent for the dirty
 * flag as its content. The button is enabled only when enabled is true and loading, saving and
 * dirty are all false. onClick handles clicks, and onCancel is passed as analyticsAction.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.cybemex.dione

import androidx.compose.runtime.ComposerImpl
import com.google.android.gms.internal.mlkit_common.w_2
import com.cybemex.dione.vds.core.VDSButton
import com.cybemex.dione.vds.utils.Size
import com.cybemex.dione.vds.utils.Surface
import androidx.compose.runtime.currentComposer

class SaveButtonGroupLambda(
    private val enabled: Boolean,
    private val loading: Boolean,
    private val saving: Boolean,
    private val dirty: Boolean,
    private val onClick: () -> Unit,
    private val surface: Surface,
    private val onCancel: () -> Unit
) : (androidx.compose.foundation.layout.RowScope, androidx.compose.runtime.Composer?, Int) -> Unit {

    private val label = "Save changes"

    override fun invoke(rowScope: androidx.compose.foundation.layout.RowScope, composer: androidx.compose.runtime.Composer?, changed: Int) {
        // When the low bits are unset, the composer's check of the row scope adds 4 if the scope
        // changed and 2 if it did not. For example, changed 16 with an unchanged scope gives 18,
        // and 18 and 0x5b is 18, so the group may skip. With a changed scope the result is 20, and
        // 20 and 0x5b is 16, so the button is drawn.
        val flags = if ((changed and 0xe) == 0) {
            changed or (if ((composer as ComposerImpl).changed(rowScope)) 4 else 2)
        } else {
            changed
        }
        // Nothing changed: let the composer skip this group
        if ((flags and 0x5b) == 18 && (composer as ComposerImpl).skipping) {
            composer.skipToGroupEnd()
        } else {
            val weightedModifier = androidx.compose.foundation.layout.o1_2.a(rowScope, androidx.compose.ui.Modifier, 1.0f)
            // For example, enabled true with loading and saving false but dirty true gives false,
            // so the button is disabled.
            val isInteractive = enabled && !loading && !saving && !dirty
            composer.runComposable {
                VDSButton(
                    onClick = onClick,
                    modifier = weightedModifier,
                    enabled = isInteractive,
                    size = Size.Small,
                    surface = surface,
                    label = label,
                    analyticsAction = onCancel,
                    content = { SaveButtonContent(dirty)(this, currentComposer, 0) }
                )
            }
        }
    }
}
