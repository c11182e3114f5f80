/*
 * Composable lambda that passes the "text2" entry of texts and the theme's bodyLargeRegular style
 * to c5_2.b, using built-in Gateway restart instructions when the entry is missing or null.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.cybemex.dione

import androidx.compose.material3.c5_2
import androidx.compose.runtime.ComposerImpl
import com.cybemex.dione.vds.designTokens.VDSTheme

class BodyTextContent2(
    val texts: Map<String, Any?>
) : (androidx.compose.runtime.Composer, Int) -> Unit {

    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        // Skips only when the change bits report no forced change and the composer is in a
        // skipping pass; otherwise the text is composed again.
        if ((changed and 0xb) == 2 && (composer as ComposerImpl).skipping) {
            composer.skipToGroupEnd()
        } else {
            c5_2.b(
                texts["text2"] as String?
                    ?: "Unplug the Gateway, wait 10 seconds and plug it back in securely. Then wait up to 5 minutes until the system status light stops blinking white, and try again.",
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                VDSTheme.typographyIn(composer).bodyLargeRegular,
                composer, 0, 0, 65534
            )
        }
    }
}
