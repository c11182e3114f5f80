package com.cybemex.dione

import androidx.compose.foundation.layout.ColumnScope as d0_2
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class NotificationTextLambda2(
    private val textState: MutableState<String>
) : @Composable d0_2.() -> Unit {

    /**
     * Reads the state, so the text updates whenever textState changes.
     */
    @Composable
    override fun invoke(receiver: d0_2) {
        Text(textState.value)
    }
}
