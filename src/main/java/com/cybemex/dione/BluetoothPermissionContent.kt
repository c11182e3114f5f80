/*
 * Puts fixed title text into a column slot through runComposable; the scope and the change flags
 * are not read.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer

/** Title slot of the permission page title (PermissionKeys.bluetoothPermission). */
object BluetoothPermissionContent : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        composer.runComposable {
            Text(text = "Allow permissions")
        }
    }
}
