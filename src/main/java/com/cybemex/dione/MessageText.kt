package com.cybemex.dione

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** Title of the permission popup: the message's heading (getRoute, e.g. "Continue without Bluetooth?"). */
class MessageText(private val messageProvider: MessageProvider) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = composer.runComposable {
        Text(text = messageProvider.getRoute())
    }
}
