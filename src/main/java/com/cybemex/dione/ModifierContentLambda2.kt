package com.cybemex.dione

import androidx.compose.ui.Modifier as p_2
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

/**
 * Re-invokes LoadingIndicator with the captured modifier; the incoming flags are ignored.
 */
class ModifierContentLambda2(val modifier: p_2, val changed: Int) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
	override operator fun invoke(composer: Composer, flags: Int) {
		LoweredContent.invoke(composer) { LoadingIndicator(modifier) }
	}
}
