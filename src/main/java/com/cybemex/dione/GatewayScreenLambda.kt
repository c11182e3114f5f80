/*
 * Composable lambda that renders the lifecycle screen for the captured view model and surface by
 * handing the current composer and that call to LoweredContent.
 */
package com.cybemex.dione

import com.google.android.gms.internal.mlkit_vision_barcode.q9_2
import com.cybemex.dione.vds.utils.Surface
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class GatewayScreenLambda(val changed: Int, val navigator: AntennaViewModel, val surface: Surface) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
	override operator fun invoke(composer: Composer, flags: Int) {
	    LoweredContent.invoke(composer) {
    		    		showLifecycleScreen(navigator, surface)
		    }
	}
}
