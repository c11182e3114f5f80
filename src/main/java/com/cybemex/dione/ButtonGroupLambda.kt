/*
 * Lazy list item content that builds a full-width button group. Unless Compose may skip, it makes
 * a modifier from c_2.s, using fillMaxWidth and the theme's x4 spacing, and gives VDSButtonGroup
 * two slots: a cancel side and a save side. Every captured value is read only when the item
 * composes.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.cybemex.dione

import androidx.compose.foundation.lazy.LazyItemScope as b_2
import androidx.compose.runtime.ComposerImpl
import com.cybemex.dione.vds.core.VDSButtonGroup
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface
import androidx.compose.runtime.Composer as n_2
import kotlin.Unit
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.layout.fillMaxWidth

class ButtonGroupLambda(
    val enabledA: Boolean,
    val enabledB: Boolean,
    val onFirst: () -> Unit,
    val surface: Surface,
    val loading: Boolean,
    val active: Boolean,
    val onSecond: Function0<Unit>,
    val onThird: Function0<Unit>,
) : Lambda<Unit>(3), Function3<b_2, n_2, Int, Unit> {

    override fun invoke(item: b_2, composer: n_2, changed: Int) {
        // Skipping needs both conditions: the masked change flags equal 16, and the composer
        // reports that it may skip. Otherwise the whole group is rebuilt.
        if ((changed and 0x51) == 16 && (composer as ComposerImpl).skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = androidx.compose.foundation.layout.c_2.s(
                androidx.compose.ui.Modifier.fillMaxWidth(1f),
                VDSTheme.spaceIn(composer).x4,
                0f,
                2,
            )
            composer.runComposable {
                // SaveButtonGroup takes positional arguments, so enabledA, loading, active and
                // enabledB must stay in the order its parameters expect.
                VDSButtonGroup(
                    modifier,
                    { CancelButtonGroupContent(enabledA, enabledB, onFirst, surface) },
                    { SaveButtonGroup(enabledA, loading, active, enabledB, onSecond, surface, onThird)(this) },
                )
            }
        }
    }
}
