/*
 * Composable content that shows a fixed hint: a recommended option has been pre-selected and can
 * be changed later.
 */
package com.cybemex.dione

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.cybemex.dione.vds.designTokens.VDSTheme

object PreselectedHintTextLambda : Function2<Composer?, Int, Unit> {
    override fun invoke(
        composer: Composer?,
        changedFlags: Int,
    ) {
        composer.runComposable {
        // The text uses the small regular title style with the secondary-on-dark element colour,
        // both read from VDSTheme. The on-dark colour is applied whatever surface the text is
        // placed on.
        val textStyle = VDSTheme.typography.titleSmallRegular
        Text(
            text = "We've pre-selected the one we recommend you try first, but you can change it later if you want to test in another part of your home.",
            style = textStyle,
            color = VDSTheme.colors.elements.secondaryOnDark,
        )
        }
    }
}
