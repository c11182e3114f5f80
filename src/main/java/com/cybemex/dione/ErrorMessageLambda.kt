/*
 * Stateless composable that shows one fixed line of text saying setup can be finished without this
 * feature and retried later.
 */
package com.cybemex.dione

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object ErrorMessageLambda {
    @Composable
    operator fun invoke() {
        Text(text = "If it’s not available now, you can finish setup without it and try again later.")
    }
}
