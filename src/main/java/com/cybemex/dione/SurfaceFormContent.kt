/*
 * Lays out the antenna page in a padded, full-width column: the direction text as a title lookup,
 * then MeterGauge, which receives every other piece of state and every callback unchanged.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSTitleLookup
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface

/** The antenna page's body: the direction hint as its title, then the gauge, buttons and dialog. */
@Composable
fun SurfaceFormContent(
    showCalibrationDialog: Boolean,
    directionAngle: Double,
    isSignalInRange: Boolean,
    surface: Surface,
    directionText: String,
    isOnlyTowerAvailable: Boolean,
    changeAntenna: ContinueAction,
    onNavButtonClick: SaveAntennaLambda,
    onDismissCalibrationDialog: () -> Unit,
    compassAccuracy: AccuracyLevel
) {
    Column(Modifier.fillMaxWidth().padding(VDSTheme.space.x4)) {
        VDSTitleLookup(surface, title = { Text(directionText) })
        // The arguments are positional, so their order must match MeterGauge's parameters; it
        // differs from this function's own order (the two actions come before accuracy and the
        // dialog flag), and swapping two of the same type would compile.
        MeterGauge(
            directionAngle, isSignalInRange, changeAntenna, onNavButtonClick, compassAccuracy,
            showCalibrationDialog, onDismissCalibrationDialog, surface, isOnlyTowerAvailable
        )
    }
}
