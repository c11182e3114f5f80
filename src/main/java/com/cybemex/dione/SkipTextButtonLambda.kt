package com.cybemex.dione

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.designTokens.VDSTheme

/**
 * An object, since it captures no state. Only horizontal x2 padding is added around the label.
 */
object SkipTextButtonLambda : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        Text(
            "Skip",
            modifier = Modifier.padding(horizontal = VDSTheme.space.x2)
        )
    }
}
