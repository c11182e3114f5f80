/*
 * Composes a full-width button group as a lazy list item, with a cancel slot and a save slot
 * driven by the flags and callbacks passed in. An UpdateDpSizeState built from listState and the
 * selected Dp state is attached to the item's modifier, and the three click callbacks reach the
 * buttons unchanged.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.a0_2
import com.cybemex.dione.vds.core.VDSButtonGroup
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface
import androidx.compose.ui.unit.Density as b_2

internal class LazyItemButtons(
    private val listState: b_2,
    private val selected: MutableState<androidx.compose.ui.unit.Dp>,
    private val isPrimary: Boolean,
    private val isSecondary: Boolean,
    private val onPrimaryClick: ResetFieldsAction,
    private val surface: Surface,
    private val showDivider: Boolean,
    private val showBadge: Boolean,
    private val onSecondaryClick: Function0<Unit>,
    private val onTertiaryClick: Function0<Unit>
) {

    @Composable
    public operator fun LazyItemScope.invoke() {
        // Keyed on listState only, so a new b_2 instance recreates the holder, while a different
        // selected state object alone keeps the old one.
        val updateDpSizeState = remember(listState) {
            UpdateDpSizeState(listState, selected)
        }

        // updateDpSizeState is applied first through a0_2.n, and full width plus horizontal
        // padding of space.x4 are chained after it.
        val modifier = a0_2.n(Modifier, updateDpSizeState)
            .fillMaxWidth(1f)
            .padding(horizontal = VDSTheme.space.x4)

        // The primary slot gets both flags, the reset action as a method reference and the
        // surface; the secondary slot builds a SaveButtonGroupLambda with all four flags and the
        // two remaining callbacks, then calls it with the current composer and zero changed flags.
        VDSButtonGroup(
            modifier = modifier,
            primaryButton = {
                CancelButtonGroupContent(
                    isPrimary,
                    isSecondary,
                    onPrimaryClick::invoke,
                    surface
                )
            },
            secondaryButton = {
                SaveButtonGroupLambda(
                    isPrimary,
                    showDivider,
                    showBadge,
                    isSecondary,
                    onSecondaryClick,
                    surface,
                    onTertiaryClick
                )(this, currentComposer, 0)
            }
        )
    }
}
