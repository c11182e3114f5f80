/*
 * Composable wrapper that draws ConfirmingScreen with its held surface, action, message and image
 * URL; WifiSetupScreen calls ConfirmingScreen directly with the same kinds of arguments.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composer
import com.google.android.gms.internal.mlkit_vision_barcode.q9_2
import com.cybemex.dione.vds.utils.Surface

internal class SurfaceLoaderLambda(
    val surface: Surface,
    val action: ViewModelAction,
    val message: String,
    val imageUrl: String,
    val stateFlags: Int
) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        composer.runComposable { ConfirmingScreen(surface, action, message, imageUrl) }
    }
}
