/*
 * Lays out the setup confirmation screen: a title, explanatory text with one bold line, and
 * Continue and Set up later buttons near the bottom. Each button click goes straight to the
 * matching caller callback, and the screen holds no state of its own.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.cybemex.dione

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.material3.Text
import com.cybemex.dione.vds.core.VDSButton
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Use

@Composable
fun ReadyToSetupContent(
    modifier: Modifier = Modifier,
    onContinue: () -> Unit,
    onSetUpLater: () -> Unit
) {
    // spacedBy adds an x2 gap between every pair of children, on top of the explicit Spacer
    // heights below.
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(VDSTheme.space.x2)) {
        Spacer(modifier = Modifier.height(VDSTheme.space.x5))
        Text("Ready to start setup?", style = VDSTheme.typography.titleLargeBold)
        Spacer(modifier = Modifier.height(VDSTheme.space.x4))
        Text( buildAnnotatedString {
            append("If you continue, the Gateway will have access to internet for 24 hours for you to set up and test to make sure Wi-Fi Backup is ready when you need it.\n\nThis won’t count towards the 7 sessions per billing cycle included with your plan.\n\n")
            // The bold span takes only the fontWeight of titleSmallBold, so the rest of that style
            // does not change the text.
            withStyle(SpanStyle(fontWeight = VDSTheme.typography.titleSmallBold.spanStyle.fontWeight)) {
                append("Want to set up later instead?\n")
            }
            append("Come back to the app anytime to start setup, though we do recommend setting up right away to ensure it’s ready.")
        }
        )
        // weight(1f) lets this Spacer fill the Column's leftover height, which pushes the buttons
        // down when the caller's modifier bounds the height.
        Spacer(modifier = Modifier.weight(1f))
        Spacer(modifier = Modifier.height(VDSTheme.space.x4))
        VDSButton(
            onClick = onContinue,
            modifier = Modifier.fillMaxWidth(),
            label = "Continue"
        )

        VDSButton(
            onClick = onSetUpLater,
            use = Use.Secondary,
            modifier = Modifier.fillMaxWidth(),
            label = "Set up later"
        )
        // Padding of x5 on every side gives this Spacer a height of twice x5, followed by the
        // spacedBy gap before it.
        Spacer(modifier = Modifier.padding(VDSTheme.space.x5))
    }
}
