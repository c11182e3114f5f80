/*
 * Wraps the compass calibration screen as a function object taking a Composer and a changed mask,
 * so it fits where (Composer, Int) -> Unit content is expected. The stored accuracy and dismiss
 * callback are forwarded on each invocation.
 */
package com.cybemex.dione

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import com.cybemex.dione.vds.core.SmallTileContainerShape as smallTileContainerShape
import com.cybemex.dione.vds.designTokens.VDSTheme
import androidx.compose.runtime.Composer

class CalibrationLambda(
    val accuracy: AccuracyLevel,
    val onDone: () -> Unit
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = composer.runComposable {
        // The clip comes before the background, so the white RectangleShape fill is cut to
        // smallTileContainerShape; swapping them would paint square corners.
        CompassCalibrationUi.showCalibrationScreen(
            sensorAccuracy = accuracy,
            modifier = Modifier.fillMaxWidth().height(400.dp)
                .padding(horizontal = VDSTheme.space.x4)
                .clip(smallTileContainerShape)
                .background(Color.White, RectangleShape),
            onDismiss = onDone
        )
    }
}
