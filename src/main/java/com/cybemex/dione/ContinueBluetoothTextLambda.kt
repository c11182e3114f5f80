package com.cybemex.dione

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * An object, since it captures no state. The ColumnScope receiver goes unused.
 */
object ContinueBluetoothTextLambda : @Composable ColumnScope.() -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) = Text("Continue without Bluetooth?")
}
