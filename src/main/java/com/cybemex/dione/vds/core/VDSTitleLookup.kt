/*
 * Lays out a title block inside a VDSSurface: an optional eyebrow, the required title and an
 * optional subtitle, stacked top to bottom in a start-aligned column. Each slot gets its text
 * style through ProvideTextStyle, so Text composables the caller emits inherit it unless they set
 * their own. Setting tilelet to true swaps in smaller gaps and type sizes. The subtitle also gets
 * a content color chosen from use, surface and hasBackgroundImage.
 */
package com.cybemex.dione.vds.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface
import com.cybemex.dione.vds.utils.Use

@Composable

fun VDSTitleLookup(

    surface: Surface,

    modifier: Modifier = Modifier,

    eyebrow: (@Composable ColumnScope.() -> Unit)? = null,

    subtitle: (@Composable () -> Unit)? = null,

    use: Use = Use.Primary,

    tilelet: Boolean = false,

    hasBackgroundImage: Boolean = false,

    title: @Composable ColumnScope.() -> Unit,

) {

    VDSSurface(surface = surface, modifier = modifier) {

        // Outside a tilelet the slots are x4 apart, and inside one they are x2. spacedBy only adds
        // gaps between children that are present, so a missing eyebrow or subtitle leaves no extra
        // gap.
        val spacing = if (!tilelet) VDSTheme.space.x4 else VDSTheme.space.x2

        Column(

            verticalArrangement = Arrangement.spacedBy(spacing),

            horizontalAlignment = Alignment.Start

        ) {

            // Eyebrow — always body large regular

            eyebrow?.let {

                ProvideTextStyle(value = VDSTheme.typography.bodyLargeRegular) {

                    it()

                }

            }

            // Title — style depends on use + context

            val titleStyle = when {

                // These four branches cover every pairing of Primary or Secondary with tilelet.
                // The else branch catches any other Use value and gives it the non-tilelet primary
                // style.
                use == Use.Primary && !tilelet -> VDSTheme.typography.titleXLargeBold

                use == Use.Secondary && !tilelet -> VDSTheme.typography.titleXLargeRegular

                use == Use.Primary && tilelet -> VDSTheme.typography.titleMediumBold

                use == Use.Secondary && tilelet -> VDSTheme.typography.titleMediumRegular

                else -> VDSTheme.typography.titleXLargeBold

            }

            ProvideTextStyle(value = titleStyle) {

                title()

            }

            // Subtitle — body large regular, body medium regular for tilelets, laid out in a row

            subtitle?.let {

                // A Secondary subtitle over a background image takes the primary colors. For
                // example, Secondary with hasBackgroundImage on Surface.Dark yields primaryOnDark.
                // The first two branches must stay ahead of the plain Secondary ones for this to
                // hold. Any other Surface value falls through to Color.Unspecified.
                val textColor = when {

                    (use == Use.Primary || (use == Use.Secondary && hasBackgroundImage)) &&

                            surface == Surface.Light -> VDSTheme.colors.elements.primaryOnLight

                    (use == Use.Primary || (use == Use.Secondary && hasBackgroundImage)) &&

                            surface == Surface.Dark -> VDSTheme.colors.elements.primaryOnDark

                    use == Use.Secondary && surface == Surface.Light ->

                        VDSTheme.colors.elements.secondaryOnLight

                    use == Use.Secondary && surface == Surface.Dark ->

                        VDSTheme.colors.elements.secondaryOnDark

                    else -> Color.Unspecified

                }

                // The color is provided only around the subtitle. The eyebrow and title keep
                // whatever content color the enclosing scope supplies.
                CompositionLocalProvider(

                    LocalContentColor provides textColor

                ) {

                    val subtitleStyle = if (!tilelet) VDSTheme.typography.bodyLargeRegular

                    else VDSTheme.typography.bodyMediumRegular

                    ProvideTextStyle(value = subtitleStyle) {

                        // The subtitle lambda runs inside a Row, so any composables it emits sit
                        // side by side, top-aligned, with x5 gaps between them.
                        Row(

                            horizontalArrangement = Arrangement.spacedBy(VDSTheme.space.x5),

                            verticalAlignment = Alignment.Top,

                        ) {

                            it()

                        }

                    }

                }

            }

        }

    }

}
