/*
 * Composable content that renders PermissionScreen with the stored setup view model and message.
 * Neither the stored changed value nor the incoming flags are read.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composer
import com.google.android.gms.internal.mlkit_vision_barcode.q9_2

class ScreenWrapper(@JvmField val onAction: SetupViewModel,
                    @JvmField val message: String,
                    @JvmField val changed: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        composer.runComposable { PermissionScreen(onAction, message) }
    }
}
