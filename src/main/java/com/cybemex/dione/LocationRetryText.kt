/*
 * Shows a one-paragraph retry hint as body text, reachable both as a Composable and as a raw
 * (Composer, Int) function on one shared instance.
 */
package com.cybemex.dione

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.cybemex.dione.vds.designTokens.VDSTheme

class LocationRetryText : Function2<Composer, Int, Unit> {
    companion object {
        /**
         * Created on the first call to instance() and reused afterward.
         */
        private val instance by lazy { LocationRetryText() }

        @JvmStatic
        fun instance() = instance
    }

    override fun invoke(composer: Composer, changed: Int) {
        // The changed flags are not forwarded; LoweredContent gets only the composer and a lambda
        // that renders Content.
        LoweredContent.invoke(composer) { Content() }
    }

    @Composable
    fun Content() {
        Text(
            text = "Try again in another location. " +
                    "If you\u2019ve tried multiple locations and still can\u2019t find a signal, please get support.",
            style = VDSTheme.typography.bodyLargeRegular
        )
    }
}
