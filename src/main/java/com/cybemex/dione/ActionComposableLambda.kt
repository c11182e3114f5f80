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
        val i: Int = q9_2.a(this.changed or 1)
        WifiSetupComposables.FinishSetupButton(
            action,
            composer,
            i
        );
    }
}
