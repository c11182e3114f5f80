package com.cybemex.dione

import androidx.compose.foundation.layout.ColumnScope as d0_2
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import com.cybemex.dione.vds.designTokens.VDSTheme
import kotlin.jvm.functions.Function3

/**
 * Shows titleSource's name in the small regular title style. The colour is a fixed literal, so it
 * does not follow VDSTheme colours.
 */
class VdsTitleSmallContent(private val titleSource: SpeedTestResult) :
    Function3<d0_2, Composer?, Int, Unit> {
    override fun invoke(p1: d0_2, p2: Composer?, p3: Int) {
        Text(
            text = titleSource.name,
            color = Color(0xFF6F7171),
            style = VDSTheme.typography.titleSmallRegular
        )
    }

}
