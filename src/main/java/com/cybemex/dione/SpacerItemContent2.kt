@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.cybemex.dione

import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.designTokens.VDSTheme
import androidx.compose.runtime.Composer

/**
 * Vertical spacer of the theme's x3 space; the first argument is unused.
 */
object SpacerItemContent2 : (Any?, Any?, Any?) -> Any? {
	override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
		val n_ = p2 as Composer
		val changed: Int = (p3 as Number).toInt()
		// When the bits masked by 0x51 equal 16 and the composer is skipping, the group is skipped and no spacer is
		// emitted.
		if ((changed and 0x51) == 16 && (n_ as ComposerImpl).skipping) {
			n_.skipToGroupEnd()
		} else {
			c_2.d(
				Modifier.height(VDSTheme.spaceIn(n_).x3),
				n_
			)
		}
		return Unit
	}
}
