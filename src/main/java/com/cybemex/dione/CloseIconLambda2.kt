/*
 * Draws a 21 dp black close icon from the vds drawable resources. The static showCloseIcon does
 * the work, and invoke forwards to it unchanged, so both entry points act the same.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.cybemex.dione

import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp

object CloseIconLambda2 : (androidx.compose.runtime.Composer?, Int) -> Unit {
    @JvmStatic
    fun showCloseIcon(composer: androidx.compose.runtime.Composer?, changed: Int) {
        // Nothing changed: let the composer skip this group
        if ((changed and 0xb) == 2) {
            // The cast requires the composer to be a ComposerImpl whenever the masked bits equal
            // 2.
            val impl = composer as ComposerImpl
            if (impl.skipping) {
                impl.skipToGroupEnd()
                return
            }
        }
        // This is reached when the masked bits differ from 2 or the composer is not skipping; the
        // icon's content description is "close".
        composer.runComposable {
            androidx.compose.material3.Icon(
                androidx.compose.ui.res.painterResource(com.cybemex.dione.vds.R.drawable.close_updated),
                "close",
                androidx.compose.ui.Modifier.size(21.dp),
                Color.Black
            )
        }
    }

    override fun invoke(composer: androidx.compose.runtime.Composer?, changed: Int) {
        showCloseIcon(composer, changed)
    }
}
