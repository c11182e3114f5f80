/*
 * Composable content that shows a pairing code with a copy button beneath it. The code text is
 * read from valueState, which must hold a String. The button is enabled only while enabledState is
 * false, and a click runs SetTrueLambda over enabledState. Once that state is true, the button
 * stays disabled on later recompositions.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.cybemex.dione.vds.core.VDSButton
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Size
import com.cybemex.dione.vds.utils.Surface
import com.cybemex.dione.vds.utils.Use

class PairingCodeContent(
    val valueState: State<*>,
    val enabledState: MutableState<Boolean>,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, it: Int) {
        // Redraws unless the changed bits show no change and the composer is skipping; in that
        // case the whole group is skipped.
        if (it and 0xB != 2 || !composer.skipping) {
            composer.runComposable {
                // Column holding the pairing code and the copy button
                Column(
                    modifier = Modifier.padding(horizontal = VDSTheme.space.x1, vertical = VDSTheme.space.x5)
                ) {
                    Text(
                        "Pairing code",
                        modifier = Modifier.padding(horizontal = VDSTheme.space.x4),
                        style = VDSTheme.typography.bodySmallRegular,
                    )

                    Spacer(Modifier.height(VDSTheme.space.x2))

                    // The cast fails at run time if the state holds anything other than a String,
                    // including null.
                    val value = valueState.value as String
                    Text(
                        value,
                        modifier = Modifier.padding(horizontal = VDSTheme.space.x4),
                        style = VDSTheme.typography.titleLargeBold,
                    )

                    Spacer(Modifier.height(VDSTheme.space.x6))

                    // The button height grows with the body text size
                    val fontSizeValue = VDSTheme.typography.bodySmallRegular.fontSize.value.dp
                    // Example: a 12 sp body font gives 12.dp, so the button is space.x6 plus 12.dp
                    // tall, fills the width, and has x4 padding on each side.
                    val buttonModifier = Modifier
                        .height(VDSTheme.space.x6 + fontSizeValue)
                        .fillMaxWidth(1.0f)
                        .padding(horizontal = VDSTheme.space.x4)
                    // enabledState true disables the button and false enables it.
                    val enabled = !enabledState.value
                    // The click lambda is remembered, so recompositions reuse the same instance.
                    val onClick = remember { SetTrueLambda(enabledState) }

                    VDSButton(
                        onClick = onClick,
                        modifier = buttonModifier,
                        enabled = enabled,
                        size = Size.Small,
                        surface = Surface.Light,
                        use = Use.Secondary,
                        label = "Copy code",
                    )
                }
            }
        } else
            composer.skipToGroupEnd()
    }
}
