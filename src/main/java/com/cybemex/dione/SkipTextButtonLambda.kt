/*
 * Row-scoped content that draws a fixed "Skip" label with the theme's x2 horizontal padding; the
 * RowScope argument is not used.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.designTokens.VDSTheme
import androidx.compose.runtime.Composer

object SkipTextButtonLambda : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) = composer.runComposable {
        Text(
            "Skip",
            modifier = Modifier.padding(horizontal = VDSTheme.space.x2)
        )
    }
}
