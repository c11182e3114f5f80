/*
 * A stateless lazy-list item that adds a vertical gap of VDSTheme.space.x3 between its neighbours.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composer

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.designTokens.VDSTheme

object LazyItemSpacerLambda : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // LoweredContent draws the Spacer with the caller's composer, and scope and changed are
        // not used.
        LoweredContent.invoke(composer) {
            Spacer(Modifier.height(VDSTheme.space.x3))
        }
    }
}
