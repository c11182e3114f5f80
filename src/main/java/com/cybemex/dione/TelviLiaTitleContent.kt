/*
 * Fixed text for the Wi-Fi Backup title slot.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Text slot of a VDSTitleLookup for the Wi-Fi Backup hand-off.
 */
internal object TelviLiaTitleContent : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) = composer.runComposable {
        // The column scope is taken as receiver but is not used.
        with(scope) {
            Text(text = "Continue to the Example Home app to set up and manage Wi-Fi Backup.")
        }
    }
}
