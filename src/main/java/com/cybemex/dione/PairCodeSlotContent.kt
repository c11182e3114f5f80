package com.cybemex.dione

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import com.cybemex.dione.vds.designTokens.VDSTheme

/** The text a pairing-code prompt cross-fades to: [text] in the theme's large body style. */
object PairCodeSlotContent : (String, Composer, Int) -> Unit {
    override fun invoke(text: String, composer: Composer, changed: Int) = composer.runComposable {
        Text(text = text, style = VDSTheme.typography.bodyLargeRegular)
    }
}
