/*
 * Stateless column content that shows one fixed hint to move the Gateway, drawn through
 * LoweredContent.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

object MoveGatewayHintLambda : Function3<ColumnScope, Composer?, Int, Unit> {
    override fun invoke(
        scope: ColumnScope,
        composer: Composer?,
        index: Int
    ) {
        // The !! throws NullPointerException when no composer is passed.
        LoweredContent.invoke(composer!!) {
            Text(text = "Try moving the Gateway to another spot.")
        }
    }
}
