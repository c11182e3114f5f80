package com.cybemex.dione

import android.content.Context
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

/** Body text of the permission popup: the message's text, read with the given context (else the composition's). */
class MessageTitle(private val messageProvider: MessageProvider, private val context: Context?) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(text = messageProvider.getTitle(context ?: LocalContext.current))
    }
}
