/*
 * Composable wrapper passing its held title, message and two callbacks to SetupActionButtons.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composer
import com.google.android.gms.internal.mlkit_vision_barcode.q9_2

class TwoButtonDialogLambda(
    val title: String,
    val message: String,
    val onConfirm: Function0<Unit>,
    val onCancel: Function0<Unit>,
    val stateFlags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Callbacks are positional: swapping onConfirm and onCancel here swaps their slots.
        composer.runComposable { SetupActionButtons(title, message, onConfirm, onCancel) }
    }
}
