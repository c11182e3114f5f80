/*
 * A stateless singleton lazy-list item that draws a fixed header line in titleMediumBold across
 * the full width.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.designTokens.VDSTheme

object ConnectHeaderLambda : (LazyItemScope, Composer, Int) -> Unit {

    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = composer.runComposable {
        // Padding comes only from the VDSTheme tokens, x4 at the start and x3 at the top, with no
        // end or bottom padding, so the next item sits right under the text.
        Text(
            text = "More ways to connect",
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = VDSTheme.space.x4, top = VDSTheme.space.x3),
            style = VDSTheme.typography.titleMediumBold
        )
    }
}
