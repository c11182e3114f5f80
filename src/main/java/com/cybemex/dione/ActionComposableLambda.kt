/*
 * Wraps a call to FinishSetupButton with the stored action as a function taking a composer and an
 * Int; the incoming Int and the stored changed value are never forwarded.
 */
package com.cybemex.dione

import com.google.android.gms.internal.mlkit_vision_barcode.q9_2

class ActionComposableLambda(
    private val action: ComposableContent,
    private val changed: Int,
) : Function2<androidx.compose.runtime.Composer?, Int, Unit> {
    override fun invoke(
        composer: androidx.compose.runtime.Composer?,
        unusedChanged: Int
    ) {
        composer.runComposable { FinishSetupButton(action) }
    }
}
