/*
 * Draws a compass-calibration screen: two centred graphics in the upper half, then a title, a hint
 * and the current accuracy reading in the lower half, with a close button over the top-end corner.
 * Inside the padded main column, the graphics box and the text column each have weight 1f, so they
 * split the remaining height evenly. The close button sits beside that column in the outer Box, so
 * it is drawn on top of the content and takes no layout space. Tapping it only calls the supplied
 * onDismiss.
 */
package com.cybemex.dione

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.cybemex.dione.fwa.R
import com.cybemex.dione.vds.core.VDSTitleLookup
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface

object CompassCalibrationUi {

    /**
     * Holds no state: everything shown comes from the arguments, so the caller must recompose with
     * a new sensorAccuracy to update the reading, and must remove the screen itself when onDismiss
     * runs.
     */
    @Composable
    fun showCalibrationScreen(
        sensorAccuracy: AccuracyLevel,
        modifier: Modifier,
        onDismiss: () -> Unit
    ) {
        // Outer box
        Box(modifier, contentAlignment = Alignment.TopStart) {
            // Main column
            Column(
                Modifier.padding(VDSTheme.space.x8),
                verticalArrangement = Arrangement.spacedBy(VDSTheme.space.x2),
                horizontalAlignment = Alignment.Start
            ) {
                // Box holding the calibration graphics
                Box(Modifier.fillMaxWidth(1.0f).weight(1f), contentAlignment = Alignment.TopStart) {
                    // Compass loop graphic
                    Image(
                        painterResource(R.drawable.calibration_loop), "calibrate the compass",
                        Modifier.width(207.dp).height(139.dp).align(Alignment.Center)
                    )
                    // Phone graphic
                    Image(
                        painterResource(R.drawable.calibration_phone), null,
                        Modifier.width(56.dp).height(63.dp).align(Alignment.Center)
                    )
                }
                // Text column
                Column(Modifier.fillMaxWidth(1.0f).weight(1f), verticalArrangement = Arrangement.Top) {
                    // Title and subtitle are lambdas that call their composables directly with
                    // currentComposer and a change value of 0, and the tile is drawn on the Light
                    // surface.
                    VDSTitleLookup(
                        Surface.Light,
                        subtitle = { TiltMotionHintText(currentComposer, 0) },
                        tilelet = true,
                        hasBackgroundImage = false,
                        title = { CalibrateCompassTitle(currentComposer, 0) }
                    )
                    // The weighted Spacer takes whatever height the title tile leaves in the text
                    // column, which pushes the accuracy row down to the column's bottom edge.
                    Spacer(Modifier.weight(1f))
                    // Accuracy row
                    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                        Text("Compass accuracy: ", color = Color.Black, style = VDSTheme.typography.bodyMediumRegular)
                        // The level's name is shown as written and tinted with the level's own
                        // color, while the label before it is always black.
                        Text(sensorAccuracy.name, color = sensorAccuracy.color, style = VDSTheme.typography.bodyMediumRegular)
                    }
                }
            }
            // Close button in the top end corner
            IconButton(
                onDismiss,
                Modifier.align(Alignment.TopEnd)
                    .padding(top = VDSTheme.space.x4, end = VDSTheme.space.x4)
                    .size(22.dp)
            ) {
                // The icon is drawn by calling CloseIconLambda2 directly with the current composer
                // and 0, inside the 22dp button bounds set above.
                CloseIconLambda2(currentComposer, 0)
            }
        }
    }

}
