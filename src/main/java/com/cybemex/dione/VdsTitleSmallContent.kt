/*
 * Column content that draws the speed-test result's name in VDSTheme's small regular title style,
 * in one fixed colour. Neither the column scope nor the changed flags are used. The name is read
 * again on every composition, so it always shows the current value in titleSource.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.ColumnScope as d0_2
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.cybemex.dione.vds.designTokens.VDSTheme
import androidx.compose.runtime.Composer

class VdsTitleSmallContent(private val titleSource: SpeedTestResultsData) : Function3<d0_2, Composer, Int, Unit> {
    override fun invoke(p1: d0_2, composer: Composer, changed: Int) = composer.runComposable {
        Text(
            text = titleSource.name,
            color = Color(0xFF6F7171),
            style = VDSTheme.typography.titleSmallRegular
        )
    }

}
