/*
 * Picks a line colour from the theme by surface and use, then passes it with the caller's modifier
 * to f_2.a.
 */
package com.cybemex.dione.vds.core

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface
import com.cybemex.dione.vds.utils.Use
import app.holder.f_2

@Composable
fun VDSLine(
    modifier: Modifier = Modifier,
    surface: Surface = Surface.Light,
    use: Use = Use.Secondary
){
    // For example, Dark with Primary gives primaryOnDark; the last branch, secondaryOnLight, is
    // reached only when none of the four surface and use pairs match.
    val color = if (surface == Surface.Light && use == Use.Secondary) VDSTheme.colors.elements.lowContrastOnLight else if (surface == Surface.Dark && use == Use.Secondary) VDSTheme.colors.elements.lowContrastOnDark else if (surface == Surface.Light && use == Use.Primary) VDSTheme.colors.elements.primaryOnLight else if (surface == Surface.Dark && use == Use.Primary) VDSTheme.colors.elements.primaryOnDark else VDSTheme.colors.elements.secondaryOnLight

    f_2.a(modifier = modifier, color = color)

}
