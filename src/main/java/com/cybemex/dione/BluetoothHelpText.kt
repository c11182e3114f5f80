/*
 * Renders one help line about Bluetooth and the gateway status light as a composable function
 * object, taking the text from the supplied map when it holds one.
 */
package com.cybemex.dione

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.cybemex.dione.vds.designTokens.VDSTheme
import androidx.compose.runtime.Composer

class BluetoothHelpText(
    val texts: Map<String, String>
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = composer.runComposable {
        // An absent "text2" key yields null, which selects the built-in sentence below.
        val dynamicTextValue = texts["text2"]

        Text(
            text = dynamicTextValue ?: "Make sure your Bluetooth is on and the system status light on the front of the Gateway has stopped blinking white.",
            style = VDSTheme.typography.bodyLargeRegular,
        )
    }
}
