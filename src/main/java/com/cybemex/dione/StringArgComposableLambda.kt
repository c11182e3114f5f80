/*
 * Composable wrapper that passes the held string to loadImage.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composable

class StringArgComposableLambda(private val text: String) {
    @Composable
    fun invoke() {
        loadImage(text)
    }
}
