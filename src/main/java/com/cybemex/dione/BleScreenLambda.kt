/*
 * Composable lambda that, on each call, runs showAssetScreen inside the supplied composer with the
 * view model, surface and label captured at construction.
 */
package com.cybemex.dione

import com.google.android.gms.internal.mlkit_vision_barcode.q9_2
import com.cybemex.dione.vds.utils.Surface
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class BleScreenLambda(val bleViewModel: BleViewModel, val surface: Surface, val label: String?, val changed: Int) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
	override operator fun invoke(composer: Composer, flags: Int) {
		composer.runComposable { showAssetScreen(bleViewModel, surface, label) }
	}
}
