/*
 * Composable lambda that draws a full-width Continue button on a dark surface for one antenna in a
 * list, and receives enabled as its argument. It works out its own dirty bits for enabled and
 * skips when nothing changed. Otherwise it builds a modifier from theme spacing and caches a
 * ClickDelegateLambda that wraps onClick.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.cybemex.dione

import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import com.cybemex.dione.compass.data.model.AntennaDto
import com.cybemex.dione.vds.core.VDSButton
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface
import androidx.compose.runtime.Composer as n_2

class ContinueButtonLambda(
    val items: List<AntennaDto>,
    val index: Int,
    val onClick: Function1<Any?, Unit>
) : Function3<Boolean, n_2, Int, Unit> {

    override fun invoke(enabled: Boolean, composer: n_2, changed: Int) {
        var dirty = changed
        // If the caller has not yet set bits for enabled (mask 0xe), the composer is asked: a
        // changed value marks 4 and an unchanged one marks 2.
        if ((dirty and 0xe) == 0) {
            dirty = dirty or if ((composer as ComposerImpl).changed(enabled)) 4 else 2
        }
        // Under mask 0x5b the value 18 includes the 2 set above for an unchanged enabled. In that
        // case a skipping composer returns early and keeps its last output.
        if ((dirty and 0x5b) == 18) {
            val skipping = composer as ComposerImpl
            if (skipping.skipping) {
                skipping.skipToGroupEnd()
                return
            }
        }
        val modifier = c_2.s(
            Modifier.fillMaxWidth(1f),
            VDSTheme.spaceIn(composer).x4,
            0f,
            2
        )
        // items[index] must exist, so an index outside the list throws before the button is
        // emitted.
        val accessibilityLabel = "continue|node ${items[index].title}"
        val impl = composer as ComposerImpl
        // Remembers the click handler until onClick changes
        impl.startReplaceableGroup(738485757)
        val onClickChanged = impl.changed(onClick)
        var remembered = impl.rememberedValue()
        // A new delegate is stored on first composition, when the slot still holds Empty, and
        // again whenever onClick differs from the last call.
        if (onClickChanged || remembered === androidx.compose.runtime.Composer.Empty) {
            remembered = ClickDelegateLambda(onClick)
            impl.updateRememberedValue(remembered)
        }
        @Suppress("UNCHECKED_CAST")
        val onButtonClick = remembered as Function0<Unit>
        impl.endReplaceableGroup()
        impl.runComposable {
            VDSButton(
                onClick = onButtonClick,
                modifier = modifier,
                enabled = enabled,
                surface = Surface.Dark,
                label = "Continue",
                analyticsLabel = accessibilityLabel
            )
        }
    }
}
