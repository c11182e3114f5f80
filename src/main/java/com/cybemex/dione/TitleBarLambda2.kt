/*
 * Composable lambda that shows a tilelet-style VDSTitleLookup on the given surface. Its full-width
 * modifier is adjusted by c_2.s with the theme's x4 spacing. The subtitle is the cached shared
 * lambda, and the title is built by TitleTextContent2 from the captured content map.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.cybemex.dione

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import com.google.android.gms.internal.mlkit_common.w_2
import com.cybemex.dione.vds.core.VDSTitleLookup
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class TitleBarLambda2(val surface: Surface, val contentMap: Map<String, Any>) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
	override operator fun invoke(composer: Composer, flags: Int) {
		// Unchanged flags on a skipping composer skip the whole title block.
		if ((flags and 0xb) == 2 && (composer as ComposerImpl).skipping) {
			(composer as ComposerImpl).skipToGroupEnd()
		} else {
			// The theme spacing is read through the composer, so this modifier is rebuilt on every
			// composition that gets past the skip check.
			val modifier = c_2.s(
				Modifier.fillMaxWidth(1.0f),
				VDSTheme.spaceIn(composer).x4, 0.0f, 2
			)
			composer.runComposable {
			    VDSTitleLookup(
			        surface = surface,
			        modifier = modifier,
			        subtitle = ComposableLambdaCache.composableLambda as @Composable () -> Unit,
			        tilelet = true,
			        title = w_2.c(composer, -1011468841, TitleTextContent2(contentMap as Map<String, String>)) as @Composable ColumnScope.() -> Unit
			    )
			}
		}
	}
}
