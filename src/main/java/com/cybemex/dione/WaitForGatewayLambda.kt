/*
 * Stateless column content that tells the user to wait while the Gateway powers on or updates its
 * software; the scope and index arguments are not read.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

object WaitForGatewayLambda : Function3<ColumnScope, Composer?, Int, Unit> {
    override fun invoke(
        scope: ColumnScope,
        composer: Composer?,
        index: Int
    ) {
        composer.runComposable {
        Text(text = "Please wait while the Gateway is still powering on or updating software.")
        }
    }
}
