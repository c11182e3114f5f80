/*
 * Singleton three-argument composable lambda that ignores its first argument and passes a modifier
 * of the theme's X1 space height, together with the composer, to c_2.d.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.cybemex.dione

import androidx.compose.runtime.ComposerImpl
import com.cybemex.dione.vds.designTokens.VDSTheme
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.layout.height

object LazyListSpacerItem2 : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as androidx.compose.runtime.Composer
        val changed = (p3 as Number).toInt()
        // The group is skipped only when bits 0x51 equal 16 and the composer is skipping;
        // changed=16 can skip, while changed=17 renders.
        if ((changed and 0x51) == 16 && (composer as ComposerImpl).skipping) {
            (composer as ComposerImpl).skipToGroupEnd()
        } else {
            androidx.compose.foundation.layout.c_2.d(
                androidx.compose.ui.Modifier.height(VDSTheme.spaceIn(composer).x1),
                composer
            )
        }
        return Unit
    }
}
