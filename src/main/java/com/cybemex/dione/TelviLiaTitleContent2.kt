/*
 * Dialog column content that passes a fixed line of text about Wi-Fi Backup credentials, with bold
 * weight and the theme's titleXLargeRegular style, to c5_2.b unless skipping is allowed.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.cybemex.dione

import androidx.compose.foundation.layout.ColumnScope as d0_2
import androidx.compose.material3.c5_2
import androidx.compose.runtime.ComposerImpl
import com.cybemex.dione.vds.designTokens.VDSTheme
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.runtime.Composer

object TelviLiaTitleContent2 : (d0_2, Composer, Int) -> Unit {
    override fun invoke(dialogScope: d0_2, composer: Composer, arg: Int) {
        // Skipping requires the bits under mask 0x51 to equal exactly 16 and the composer to be
        // skipping.
        if ((arg and 0x51) == 16 && (composer as ComposerImpl).skipping) {
            (composer as ComposerImpl).skipToGroupEnd()
        } else {
            // Only the text, FontWeight.Bold and the theme style are set explicitly; the other
            // positions get null, zero or false, and the final three integers are passed as given.
            c5_2.b(
                "Options for customizing your Wi-Fi Backup network\u2019s credentials.",
                null,
                0L,
                0L,
                null,
                FontWeight.Bold,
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
                196614,
                0,
                65502,
            )
        }
    }
}
