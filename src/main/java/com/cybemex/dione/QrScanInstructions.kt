/*
 * Lays out a padded, full-width row with fixed instruction text on the left and a constraint-aware
 * box on the right. The box content comes from BoxWithConstraintsContent, built from the label,
 * action, optional QR content and expanded-width state. The Composer is used only to run the
 * composable, and the changed flags are ignored.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import com.cybemex.dione.vds.designTokens.VDSTheme
import androidx.compose.runtime.Composer

private class QrScanInstructions(
    private val label: String,
    private val onAction: SaveValueLambda,
    private val qrContent: (@Composable BoxWithConstraintsScope.() -> Unit)?,
    private val expanded: MutableState<Dp>,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) = composer.runComposable {
        val rowModifier = Modifier.fillMaxWidth()
        val padding = VDSTheme.space.x4
        Row(
            modifier = rowModifier.padding(padding),
            horizontalArrangement = Arrangement.spacedBy(VDSTheme.space.x3),
            verticalAlignment = androidx.compose.ui.Alignment.Top
        ) {
            val bodyStyle = VDSTheme.typography.bodyLargeRegular
            // The weights 0.4 and 0.5 split the width left after the single x3 gap in a 4:5 ratio,
            // giving the text about 44% and the box about 56%.
            val textModifier = Modifier.weight(0.4f)
            Text(
                text = "Scan the QR code to connect.",
                modifier = textModifier,
                overflow = TextOverflow.Ellipsis,
                style = bodyStyle
            )
            val boxModifier = Modifier.fillMaxWidth().weight(0.5f)
            BoxWithConstraints(
                modifier = boxModifier,
                content = { BoxWithConstraintsContent(label, onAction, qrContent, expanded)(this) }
            )
        }
    }
}
