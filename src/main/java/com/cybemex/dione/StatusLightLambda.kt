/*
 * Composable lambda that passes k2_2.a a fixed image address, a description of a solid red light
 * with no signal, a full-width modifier and FillWidth scaling; the companion object exposes one
 * shared instance.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.cybemex.dione

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.Modifier
import com.google.android.gms.internal.mlkit_vision_barcode.k2_2
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class StatusLightLambda : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
	companion object {
		@JvmField
		val instance = StatusLightLambda()
	}

	override operator fun invoke(composer: Composer, flags: Int) {
		// When the flags show no change and the composer is skipping, the k2_2.a call is skipped
		// entirely.
		if ((flags and 0xb) == 2 && (composer as ComposerImpl).skipping) {
			(composer as ComposerImpl).skipToGroupEnd()
		} else {
			val contentScale = ContentScale.FillWidth
			k2_2.a(
                "https://images.example/is/image/device_status_light_red_square",
                "solid red no signal",
                Modifier.fillMaxWidth(1.0f),
                contentScale,
                composer,
                1573302
            )
		}
	}
}
