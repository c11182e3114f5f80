/*
 * Lays out a full-screen title page as one column on the surface's background: a header with the
 * title and subtitle, a spacer, the caller's buttons, then a bottom spacer. Arrangement.Center
 * centers this group vertically, so the space above the header and below the bottom spacer changes
 * with how much the buttons emit.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.d0_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.material3.Text
import androidx.compose.ui.graphics.RectangleShape
import com.cybemex.dione.vds.core.VDSTitleLookup
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface
import com.cybemex.dione.vds.utils.Use
import androidx.compose.foundation.layout.Spacer

object SurfaceTitleLayout {

    /**
     * surface defaults to Light and drives both the column background and the header's surface.
     * Title and subtitle are plain strings, while buttons may be any composable content. The
     * header is padded by x5 horizontally and x8 vertically.
     */
    @Composable
    fun showSurfaceWithTitle(
        surface: Surface = Surface.Light,
        title: String,
        subtitle: String,
        buttons: @Composable () -> Unit
    ) {
        // Alignment.Start pins every child to the leading edge, which becomes the right edge in
        // right-to-left layouts.
        Column(
            modifier = Modifier.fillMaxSize(1f).background(surface.surfaceColor, RectangleShape),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = androidx.compose.ui.Alignment.Start
        ) {

            //title header
            VDSTitleLookup(
                surface = surface,
                modifier = Modifier.padding(
                    VDSTheme.space.x5,
                    VDSTheme.space.x8,
                ),
                subtitle = {
                    Text(subtitle)
                },
                use = Use.Secondary,
                title = {
                    TitleAnimatedContent(
                        titleAnimated = title
                    )

                }
            )

            //space between subtitle and buttons
            Spacer(
                d0_2.a(
                    Modifier,
                ),
            )

            // buttons run inside the Column, so each top-level element they emit stacks vertically
            // between the two spacers.
            buttons.invoke()


            // Space between buttons and the bottom of the page
            Spacer(
                PaddingModifiers.paddingWithSpace(
                    VDSTheme, Modifier
                )
            )

        }

    }
}
