/*
 * Lazy-list item content that shows a VDSShimmerEffectScreen with the shared shimmer content; the
 * companion object exposes a single shared instance.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.cybemex.dione

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.ComposerImpl
import com.cybemex.dione.vds.core.VDSShimmerEffectScreen
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class ShimmerItemLambda : Lambda<Unit>(3), Function3<LazyItemScope, Composer, Int, Unit> {
	companion object {
		@JvmField
		val instance = ShimmerItemLambda()
	}

	override operator fun invoke(itemScope: LazyItemScope, composer: Composer, flags: Int) {
		// Item lambdas also carry bits for the scope parameter, so the unchanged test here is mask
		// 0x51 giving 16 rather than 0xb giving 2.
		if ((flags and 0x51) == 16 && (composer as ComposerImpl).skipping) {
			(composer as ComposerImpl).skipToGroupEnd()
		} else {
			composer.runComposable { VDSShimmerEffectScreen(true, content = ShimmerContentSingletons.shimmerContent) }
		}
	}
}
