@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.cybemex.dione

import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.graphics.Color
import com.cybemex.dione.vds.designTokens.VDSTheme
import kotlin.jvm.internal.Lambda

/**
 * The last index is items.size - 1. An empty list makes that -1, so no index gets the red tint.
 */
class ProgressDotsContent(@JvmField val iconResId: Int, @JvmField val index: Int, @JvmField val items: List<*>) : Lambda<Unit>(2), Function2<androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        if ((changed and 0xb) == 2 && (composer as ComposerImpl).skipping) {
            (composer as ComposerImpl).skipToGroupEnd()
        } else {
            val painter: b2.a_2 = zb.a_2.s(iconResId, composer)
            val modifier = androidx.compose.foundation.layout.t1_2.k(androidx.compose.ui.p_2.D0, 30)
            val impl = composer as ComposerImpl
            impl.startReplaceableGroup(-1369940675)
            // The last item is tinted red
            val tint = if (index == items.size - 1) {
                VDSTheme.colorsIn(impl).palette.red
            } else {
                Color.f
            }
            impl.endReplaceableGroup()
            // Every dot uses the same painter and the same size of 30; only the tint differs.
            androidx.compose.material3.r2_2.a(painter, null, modifier, tint, impl, 440, 0)
        }
    }
}
