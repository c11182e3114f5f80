package com.cybemex.dione

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.designTokens.VDSTheme

object ConnectHeaderLambda : @Composable LazyItemScope.() -> Unit {

    /**
     * Section header, full width with x4 start and x3 top padding.
     */
    @Composable
    override fun invoke(scope: LazyItemScope) {
        Text(
            text = "More ways to connect",
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = VDSTheme.space.x4, top = VDSTheme.space.x3),
            style = VDSTheme.typography.titleMediumBold
        )
    }
}
