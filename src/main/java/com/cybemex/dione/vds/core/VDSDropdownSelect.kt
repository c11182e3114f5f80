/*
 * Renders a labelled dropdown field that shows the current selection, a rotating caret and a
 * Material3 popup menu of string options, reporting the chosen option's position to the caller. A
 * single remembered expanded flag ties the parts together: tapping anywhere in the outer column
 * sets it, the caret angle animates from it, and the menu reads it and clears it on dismissal or
 * item click. While isLoading is true, a shimmering placeholder of the same height replaces the
 * field. The selection itself is not stored here; the caller must turn the reported index into a
 * new selectedItem for the field to change.
 */
package com.cybemex.dione.vds.core

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.SecureFlagPolicy
import androidx.compose.ui.window.PopupProperties
import com.cybemex.dione.vds.R
import com.cybemex.dione.vds.designTokens.Gray95
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.TooltipContent

/**
 * Stateless about the selection: selectedItem is only displayed and onItemSelect receives an index
 * into dropdownItems, so the caller keeps the two in step (index 2 of listOf("A","B","C") should
 * come back as selectedItem "C"). Duplicate strings are still told apart by their index.
 */
@Composable
fun VDSDropdownSelect(
    modifier: Modifier = Modifier,
    selectedItem: String,
    onItemSelect: (Int) -> Unit,
    tooltipContent: TooltipContent? = null,
    label: String? = null,
    isLoading: Boolean = false,
    enabled: Boolean = true,
    height: Dp = 50.dp,
    leadingContent: (@Composable () -> Unit)? = null,
    optionalLabelContent: (@Composable () -> Unit)? = null,
    dropdownItems: List<String>,
) {
    // Local open/closed state, kept across recompositions but reset if this composable leaves
    // composition.
    var expanded by remember { mutableStateOf(false) }
    var pressOffset by remember { mutableStateOf(DpOffset.Zero) }
    // The tap handler covers the whole column, label row included, and also works while the
    // loading placeholder is shown. Keying pointerInput on enabled restarts the detector when
    // enabled changes, so the lambda never uses a stale value; a tap sets expanded to enabled, so
    // on a disabled field it closes or keeps closed.
    Column (
        modifier = modifier.pointerInput(enabled) { detectTapGestures(onTap = { expanded = enabled }) },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Provided as LocalContentColor below, so it tints optionalLabelContent, the tooltip,
        // leadingContent, the selected text and the caret; the label Text sets its own color and
        // ignores it.
        val contentColor = if (enabled) Color.Black else VDSTheme.colors.interactive.disabledOnLight

        CompositionLocalProvider(LocalContentColor provides contentColor) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(VDSTheme.space.x2),
                verticalAlignment = Alignment.CenterVertically
            ) {
                label?.let {
                    Text(
                        text = it,
                        color = VDSTheme.colors.elements.primaryOnLight,
                        style = VDSTheme.typography.bodySmallRegular
                    )
                }
                optionalLabelContent?.invoke()
                if (tooltipContent != null) {
                    VDSTooltip(
                        tooltipContent = tooltipContent,
                        shape = MediumTileContainerShape,
                    )
                }
            }
            Spacer(modifier = Modifier.height(VDSTheme.space.x2))
            // Crossfades between placeholder and field only when isLoading flips; selectedItem
            // changes are animated separately inside.
            Crossfade(
                targetState = isLoading,
                label = "VDSDropdown loading anim"
            ) { loading ->
                if(loading) {
                    // Same width, height and shape as the real field, so the layout does not jump
                    // when loading ends.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(height)
                            .clip(MediumTileContainerShape)
                            .shimmerEffect()
                    )
                } else {
                    // Follows the same enabled rule as contentColor, so border and contents dim
                    // together.
                    val borderColor = if (enabled) Color.Black else VDSTheme.colors.interactive.disabledOnLight
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(height)
                            .border(0.7.dp, borderColor, MediumTileContainerShape)
                            .padding(horizontal = VDSTheme.space.x3, vertical = VDSTheme.space.x3),
                        horizontalArrangement = Arrangement.spacedBy(VDSTheme.space.x2),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        leadingContent?.invoke()
                        // The new text waits 90 ms, exactly the old text's fade-out time, then
                        // fades in while sliding up from a full line height below, so the two
                        // labels do not overlap; a change takes 310 ms in all.
                        AnimatedContent(
                            targetState = selectedItem,
                            modifier = Modifier.weight(1f),
                            transitionSpec = {
                                val enter = fadeIn(animationSpec = tween(durationMillis = 220, delayMillis = 90)) + slideInVertically(
                                    animationSpec = tween(durationMillis = 220, delayMillis = 90)
                                ) { it }

                                val exit = fadeOut(animationSpec = tween(durationMillis = 90))
                                enter.togetherWith(exit)
                            },
                            label = "Selected item"
                        ) { item ->
                            Text(text = item)
                        }
                        // Turns the caret from 0 to 180 degrees, pointing it up while the menu is
                        // open and back down when it closes.
                        val angle by animateFloatAsState(
                            targetValue = if (expanded) 180f else 0f,
                            label = "rotation"
                        )
                        Icon(
                            painter = painterResource(R.drawable.down_caret),
                            contentDescription = null,
                            modifier = Modifier
                                .size(21.dp)
                                .graphicsLayer { rotationZ = angle }
                        )
                    }
                }
            }
            // Declared inside the column, so the popup is positioned against the column's bounds.
            // Dismissing by an outside click or a back press only clears expanded and leaves the
            // selection alone.
            DropdownMenu(
                expanded = expanded,
                onDismissRequest = { expanded = false },
                modifier = Modifier
                    .fillMaxWidth()
                    .drawBehind { drawRect(Gray95) },
                offset = pressOffset,
                properties = PopupProperties(
                    focusable = false,
                    dismissOnBackPress = true,
                    dismissOnClickOutside = true,
                    securePolicy = SecureFlagPolicy.Inherit,
                    excludeFromSystemGesture = true,
                    clippingEnabled = true,
                    usePlatformDefaultWidth = true
                ),
            ) {
                // Each row reports its position in dropdownItems and then closes the menu; an
                // empty list opens a menu with no rows.
                dropdownItems.forEachIndexed { index, item ->
                    DropdownMenuItem(
                        text = {
                            Text(
                                text = item,
                                style = VDSTheme.typography.bodyLargeRegular
                            )
                        },
                        onClick = {
                            onItemSelect(index)
                            expanded = false
                        },
                        colors = MenuDefaults.itemColors(
                            textColor = VDSTheme.colors.elements.primaryOnLight
                        )
                    )
                }
            }
        }
    }
}
