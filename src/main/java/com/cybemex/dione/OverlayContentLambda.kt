package com.cybemex.dione

import androidx.compose.runtime.Composer
import com.google.android.gms.internal.mlkit_vision_barcode.q9_2

/**
 * Recomposes [SpeedTestContent] with the captured arguments.
 */
class OverlayContentLambda(
    val model: DefaultScreenState,
    val weight: Float,
    val onStart: () -> Unit,
    val onEnd: () -> Unit,
    val flags: Int
) : (Composer, Int) -> Unit {
    /**
     * The flags argument passed in is not used; the captured flags, with bit 0 set, go through
     * q9_2.a as changed.
     */
    override fun invoke(composer: Composer, flags: Int) {
        SpeedTestContent(
            state = model,
            fontSizeScalingFactor = weight,
            onStart = onStart,
            onEnd = onEnd,
            composer = composer,
            changed = q9_2.a(this.flags or 1)
        )
    }
}
