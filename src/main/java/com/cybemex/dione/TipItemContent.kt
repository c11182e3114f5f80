/*
 * Draws one lazy-list row: an info icon followed by a fixed tip about reusing previous network
 * details, with spacing, colours and type taken from VDSTheme tokens. Being a singleton that
 * captures nothing, one instance serves every call, and the scope and changed arguments only pass
 * through.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.cybemex.dione.vds.designTokens.VDSTheme
import androidx.compose.runtime.Composer

object TipItemContent : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = composer.runComposable {
        with(scope) {
            // The row spans the full width with x4 horizontal padding and an x2 gap between icon
            // and text. Both children are centred vertically.
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = VDSTheme.space.x4),
                horizontalArrangement = Arrangement.spacedBy(VDSTheme.space.x2),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon is fixed at 24dp and tinted with the informationOnLight feedback
                // colour.
                Icon(
                    painter = painterResource(com.cybemex.dione.vds.R.drawable.info),
                    contentDescription = "",
                    modifier = Modifier.size(24.dp),
                    tint = VDSTheme.colors.feedback.informationOnLight
                )
        
                // weight(1f) gives the text all the width left after the icon and gap, so long
                // text wraps instead of pushing the icon aside.
                Text(
                    text = "Tip: Reuse your previous network details to automatically reconnect your devices.",
                    modifier = Modifier.weight(1f),
                    color = VDSTheme.colors.elements.secondaryOnLight,
                    style = VDSTheme.typography.bodySmallRegular
                )
            }
        }
    }
}
