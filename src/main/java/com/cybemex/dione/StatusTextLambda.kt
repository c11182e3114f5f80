/*
 * Shows params' text2 in the bodyLargeRegular style, and falls back to a fixed waiting instruction
 * when text2 is absent or null.
 */
package com.cybemex.dione

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.cybemex.dione.vds.designTokens.VDSTheme
import androidx.compose.runtime.Composer

class StatusTextLambda(private val params: Map<String, Any?>) : Function2<Composer, Int, Unit> {
    /**
     * A non-String value under text2 makes the as String? cast throw ClassCastException instead of
     * using the fallback.
     */
    override fun invoke(composer: Composer, changed: Int) = composer.runComposable {
        Text(
            text = params["text2"] as String?
                ?: "Wait up to 10 minutes until the system status light stops blinking white. Then select Continue.",
            style = VDSTheme.typography.bodyLargeRegular,
        )
    }
}
