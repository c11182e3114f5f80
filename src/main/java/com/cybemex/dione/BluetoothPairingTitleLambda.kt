/*
 * Column content for the Bluetooth pairing prompt. It passes the "text1" entry of the texts map to
 * c5_2.b, or a fixed English sentence when the map has no such key.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composer

class BluetoothPairingTitleLambda(
    private val texts: Map<String, String>
) : Function3<androidx.compose.foundation.layout.ColumnScope, Composer, Int, Unit> {
    
    override fun invoke(
        scope: androidx.compose.foundation.layout.ColumnScope,
        composer: Composer,
        changed: Int
    ) {
        // When the masked change flags equal 16 and the composer reports it may skip, the whole
        // group is skipped and nothing is emitted again.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            androidx.compose.material3.c5_2.b(
                texts["text1"] ?: "Allow the app to pair using Bluetooth for an easier setup?",
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 0, 0, 131070
            )
        }
    }
}
