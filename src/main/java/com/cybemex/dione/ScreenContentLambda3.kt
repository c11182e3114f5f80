/*
 * Composable body that renders the screen with the stored view model, surface and title, and
 * ignores the change flags it receives.
 */
package com.cybemex.dione

import com.cybemex.dione.vds.utils.Surface

class ScreenContentLambda3(
    private val navigator: SpeedTestViewModel,
    private val surface: Surface,
    private val title: String,
    private val flags: Int,
) : Function2<androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        // The stored flags get their lowest bit set, so 4 becomes 5, before they are passed
        // through q9_2.a.
        renderScreen(
            navigator,
            surface,
            title,
            composer,
            com.google.android.gms.internal.mlkit_vision_barcode.q9_2.a(flags or 1)
        )
    }
}
