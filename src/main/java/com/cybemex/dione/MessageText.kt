package com.cybemex.dione

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Title of the permission popup: the message's heading (getRoute, e.g. "Continue without Bluetooth?"). */
class MessageText(private val messageProvider: MessageProvider) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(text = messageProvider.getRoute())
    }
}
