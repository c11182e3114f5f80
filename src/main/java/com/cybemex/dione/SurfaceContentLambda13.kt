/*
 * Composable wrapper that runs ScreenContent4.SurfaceContent for the stored view model and
 * surface; neither the stored changedFlags nor the incoming flag is forwarded.
 */
package com.cybemex.dione

import com.google.android.gms.internal.mlkit_vision_barcode.q9_2
import com.cybemex.dione.vds.utils.Surface
import androidx.compose.runtime.Composer

class SurfaceContentLambda13(
    private val state: AnalyticsViewModel,
    private val surface: Surface,
    private val changedFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, arg: Int) {
        composer.runComposable { ScreenContent4.SurfaceContent(state, surface) }
    }
}
