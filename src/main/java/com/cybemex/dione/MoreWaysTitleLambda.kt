/*
 * Shows the fixed heading "More ways to connect" in the small bold title style; as a ColumnScope
 * extension it can only be called inside a column.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.ColumnScope as d0_2
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.cybemex.dione.vds.designTokens.VDSTheme

object MoreWaysTitleLambda {
    @Composable
    operator fun d0_2.invoke() {
        Text("More ways to connect", style = VDSTheme.typography.titleSmallBold)
    }
}
