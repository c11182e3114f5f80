/*
 * Lays out a header as stacked layers in one Box: a cropped background image loaded from
 * backgroundImageUrl, then a layer holding the optional content, the title lookup and the buttons,
 * then a loading indicator at the centre-end edge. The indicator fades in only while uiState is
 * IdleState and fades out for any other state.
 */
package com.cybemex.dione

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.material3.Text
import coil.compose.AsyncImage
import com.cybemex.dione.vds.core.VDSTitleLookup
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface
import com.cybemex.dione.vds.utils.Use

object TeaserLayout {
@Composable
fun HeaderScreen(
    buttons: @Composable BoxScope.() -> Unit,
    onNavButtonClick: (Any?) -> Unit,
    surface: Surface,
    uiState: AnimatedUiState,
    backgroundImageUrl: String,
    refresh: () -> Unit,
    modifier: Modifier,
    content: @Composable (BoxScope.() -> Unit)?,
    title: String,
    subtitle: String? = null
) {
    // Children draw in declaration order, so later layers cover earlier ones. The background and
    // content layers use matchParentSize, so they take the Box's size rather than set it.
    Box(modifier = modifier) {

        // 1. The Background Layer (Bottom)
        AsyncImage(
            model = backgroundImageUrl,
            contentDescription = "background",
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.Crop
        )

        // 2. The Content Layer (Top)
        Box(
            modifier = Modifier.matchParentSize()
        ) {
            // Drawn first in its layer so the title and buttons sit above it; a null content
            // lambda is skipped.
            content?.invoke(this)
            // hasBackgroundImage is false only for an empty URL, and the subtitle slot stays null
            // when subtitle is null.
            VDSTitleLookup(
                title = { Text(title) },
                subtitle = subtitle?.let { @Composable { Text(it) } },
                modifier = Modifier.padding(
                    horizontal = VDSTheme.space.x5,
                    vertical = VDSTheme.space.x8
                ),
                hasBackgroundImage = backgroundImageUrl.isNotEmpty(),
                use = Use.Secondary,
                surface = surface,
            )
            buttons()
        }

        // Faded in while the state is idle (still loading)
        AnimatedVisibility(
            visible = uiState is IdleState,
            modifier = Modifier.align(Alignment.CenterEnd),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            LoadingIndicator()
        }
    }
}
}
