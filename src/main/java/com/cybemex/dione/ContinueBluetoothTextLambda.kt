/*
 * Column-scoped content that shows the fixed question "Continue without Bluetooth?"; the scope and
 * changed arguments are not used.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object ContinueBluetoothTextLambda : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) =
        composer.runComposable { Text("Continue without Bluetooth?") }
}
