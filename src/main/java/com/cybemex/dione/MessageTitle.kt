package com.cybemex.dione

import android.content.Context
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.runtime.Composer

/** Body text of the permission popup: the message's text, read with the given context (else the composition's). */
class MessageTitle(private val messageProvider: MessageProvider, private val context: Context?) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = composer.runComposable {
        Text(text = messageProvider.getTitle(context ?: LocalContext.current))
    }
}
