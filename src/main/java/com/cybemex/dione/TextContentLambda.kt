package com.cybemex.dione

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

class TextContentLambda(private val textProvider: MessageProvider) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Shows the route string from the provider as plain text.
        Text(textProvider.getRoute())
    }
}
