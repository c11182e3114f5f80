/*
 * Draws a full-width, centered column with a primary button and a text link, both built from the
 * same CompassFlowViewModel. The button sends an analytics flag and runs NavigateOnClickLambda
 * when clicked, and the link runs AntennaResetAction. Compose calls invoke with a composer and
 * change flags, and skips the body when nothing has changed.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.cybemex.dione

import com.cybemex.dione.vds.core.VDSTextLink
import com.cybemex.dione.vds.core.VDSButton
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.designTokens.VDSTheme
import androidx.compose.foundation.layout.fillMaxWidth

/**
 * Column with the "Use 5G Compass" button and the "I already have a spot in mind" link.
 */
class CompassButtonsLambda(val listener: CompassFlowViewModel) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The body is skipped only when the flags show no changed input and the composer allows
        // skipping. The last drawn output is then kept.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.runComposable {
                Column(
                    modifier = Modifier.fillMaxWidth(1.0f),
                    verticalArrangement = androidx.compose.foundation.layout.Arrangement.Center,
                    horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally
                ) {
                    // The map is rebuilt on each composition. Its single entry marks the compass
                    // button as clicked.
                    val analyticsData = hashMapOf(ANALYTICS_5G_COMPASS_CLICKED to "1")
                    VDSButton(
                        onClick = NavigateOnClickLambda(listener),
                        modifier = androidx.compose.foundation.layout.c_2.s(
                            Modifier.fillMaxWidth(1.0f),
                            VDSTheme.space.x4.value,
                            0.0f,
                            2
                        ),
                        label = "Use 5G Compass",
                        analyticsAddData = analyticsData
                    )
                    // The link is a separate click target that reports to the same listener.
                    VDSTextLink(
                        onClick = AntennaResetAction(listener),
                        modifier = androidx.compose.foundation.layout.c_2.s(Modifier, 0.0f, VDSTheme.space.x3.value, 1),
                        label = "I already have a spot in mind"
                    )
                }
            }
        }
    }
}

/**
 * Key of the analytics entry sent with the button click.
 */
private const val ANALYTICS_5G_COMPASS_CLICKED = "vzdl.events.fivegCompassClicked"
