/*
 * Renders a set of text tabs from titles, with the tab whose index equals state shown as selected,
 * and reports taps through onTabChange with the tapped index. The selection is held by the caller,
 * so the highlight moves only when the caller passes the new index back in as state. The
 * horizontal layout places an animated underline under the selected title and a VDSLine under the
 * whole row. The vertical layout draws a thin track on the left and an animated bar beside the
 * selected title. Both layouts pick text colours from the surface and the selection in the same
 * way.
 */
package com.cybemex.dione.vds.core

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandIn
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.shrinkOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface

/**
 * state is an index into titles. A value outside 0 until titles.size selects nothing, so every
 * title gets the unselected colour and no indicator appears. fillContainer is only read by the
 * vertical layout.
 */
@Composable
fun VDSTabs(
    state: Int,
    onTabChange: (Int) -> Unit,
    titles: List<String>,
    modifier: Modifier = Modifier,
    surface: Surface = Surface.Light,
    fillContainer: Boolean = false,
    verticalOrientation: Boolean = false
) {

    if (!verticalOrientation) {
        Column {

            Row(
                modifier = modifier,
                horizontalArrangement = Arrangement.spacedBy(VDSTheme.space.x2)
            ) {
                // Each tab column takes the intrinsic max width of its children, so the underline
                // spans the button's width instead of the whole row.
                titles.forEachIndexed { index, title ->
                    Column(
                        modifier = Modifier.width(IntrinsicSize.Max)
                    ) {
                        // For example, on Surface.Light with state 1, index 0 gets
                        // secondaryOnLight and index 1 gets primaryOnLight. A surface other than
                        // Light or Dark reaches the else branch and uses onSurfaceColor whether or
                        // not the tab is selected.
                        val color = when {
                            surface == Surface.Light && state == index -> VDSTheme.colors.elements.primaryOnLight
                            surface == Surface.Light && state != index -> VDSTheme.colors.elements.secondaryOnLight
                            surface == Surface.Dark && state == index -> VDSTheme.colors.elements.primaryOnDark
                            surface == Surface.Dark && state != index -> VDSTheme.colors.elements.secondaryOnDark
                            else -> surface.onSurfaceColor
                        }
                        // Keying remember on onTabChange and index reuses the same click lambda
                        // across recompositions until either of them changes.
                        TextButton(
                            onClick = remember(onTabChange, index) { { onTabChange(index) } },
                            shape = ButtonDefaults.textShape,
                            colors = ButtonDefaults.textButtonColors(contentColor = color)
                        ) {
                            Text(
                                title,
                                style = VDSTheme.typography.bodyLargeBold,

                                )
                        }
                        // Only the tab at index state is visible, so changing state scales the old
                        // underline out and the new one in.
                        AnimatedVisibility(
                            visible = state == index,
                            modifier = Modifier.height(5.dp),
                            enter = scaleIn(),
                            exit = scaleOut()
                        ) {
                            // Underline of the selected tab
                            Divider(
                                thickness = 5.dp,
                                color = VDSTheme.colors.elements.brandHighlight
                            )
                        }
                    }
                }
            }
            // This line is drawn under the row of tabs and receives the same modifier as the row.
            VDSLine(modifier)
        }
    }else{
        // The min intrinsic height gives the fillMaxHeight track and indicator a finite height
        // that matches the tab column, rather than the full available height.
        Row (
            modifier = modifier.height(IntrinsicSize.Min)
        ){
            // Vertical track line beside the tabs
            Divider(
                modifier = Modifier.fillMaxHeight().width(0.5.dp),
                color = if (surface == Surface.Light) {
                    // Any surface other than Light takes the dark track colour, not only
                    // Surface.Dark.
                    VDSTheme.colors.elements.secondaryOnLight
                } else {
                    VDSTheme.colors.elements.secondaryOnDark
                }
            )
            Column(
                verticalArrangement = Arrangement.spacedBy(VDSTheme.space.x2)
            ) {
                titles.forEachIndexed { index, title ->
                    Row(
                        modifier = if (fillContainer) {
                            // With fillContainer the tab row stretches to the full width;
                            // otherwise it wraps to its content's intrinsic size.
                            Modifier.fillMaxWidth()
                        } else {
                            Modifier.height(IntrinsicSize.Min).width(IntrinsicSize.Max)
                        },
                        horizontalArrangement = Arrangement.spacedBy(VDSTheme.space.x1),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // This fixed-width slot keeps every title at the same horizontal offset
                        // whether or not its indicator is showing.
                        Column(
                            modifier = Modifier.width(VDSTheme.space.x1)
                        ) {
                            AnimatedVisibility(
                                visible = state == index,
                                enter = expandIn(),
                                exit = shrinkOut()
                            ) {
                                // The bar is brandHighlight on Light and primaryOnDark on any
                                // other surface.
                                Divider(
                                    modifier = Modifier.fillMaxHeight().width(VDSTheme.space.x1),
                                    color = if (surface == Surface.Light) {
                                        VDSTheme.colors.elements.brandHighlight
                                    } else {
                                        VDSTheme.colors.elements.primaryOnDark
                                    }
                                )
                            }
                        }
                        // This is the same colour rule as the horizontal branch, so both
                        // orientations colour titles identically.
                        val color = when {
                            surface == Surface.Light && state == index -> VDSTheme.colors.elements.primaryOnLight
                            surface == Surface.Light && state != index -> VDSTheme.colors.elements.secondaryOnLight
                            surface == Surface.Dark && state == index -> VDSTheme.colors.elements.primaryOnDark
                            surface == Surface.Dark && state != index -> VDSTheme.colors.elements.secondaryOnDark
                            else -> surface.onSurfaceColor
                        }
                        TextButton(
                            onClick = remember(onTabChange, index) { { onTabChange(index) } },
                            shape = ButtonDefaults.textShape,
                            colors = ButtonDefaults.textButtonColors(contentColor = color)
                        ) {
                            Text(
                                title,
                                style = VDSTheme.typography.bodyLargeBold,
                            )
                        }
                    }
                }
            }
        }
    }
}
