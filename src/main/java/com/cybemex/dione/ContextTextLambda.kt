/*
 * Composable wrapper that shows, as plain text, the title a MessageProvider returns for the held
 * Context.
 */
package com.cybemex.dione

import android.content.Context
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

class ContextTextLambda(
    private val textSource: MessageProvider,
    private val context: Context,
) {
    @Composable
    fun invoke() {
        Text(textSource.getTitle(context))
    }
}
