/*
 * Composable lambda object for a ColumnScope slot that shows one fixed line suggesting the Gateway
 * be moved; the scope argument is unused.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

object MoveGatewayTextContent : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) = composer.runComposable {
        Text(text = "Try moving the Gateway to another spot.")
    }
}
