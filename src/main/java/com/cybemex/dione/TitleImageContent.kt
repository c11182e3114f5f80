/*
 * Lays out a titled screen: an optional header bar, then a Box that stacks a padded title and
 * optional subtitle at the top, the caller's image in the centre, and optional actions. GifImage
 * loads an image source through Coil with an animated-image decoder, so it can be passed as that
 * image slot.
 */
package com.cybemex.dione

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.d0_2
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Size
import com.cybemex.dione.vds.core.VDSTitleLookup
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface
import com.cybemex.dione.vds.utils.Use
import coil.decode.GifDecoder.Factory as s_2

@Composable
fun TitleImageContent(
    modifier: Modifier,
    surface: Surface,
    title: String,
    subtitle: String?,
    image: @Composable () -> Unit,
    actions: (@Composable BoxScope.() -> Unit)? = null,
    header: HeaderContent? = null
) {
    Column(modifier = modifier) {
        // Without a header, the Box starts at the top of the column.
        if (header != null) {
            HeaderBar(header.secondary, header.primary, Modifier.fillMaxWidth())
        }
        Box(modifier = d0_2.a(Modifier)) {
            // A null subtitle passes a null slot, so no subtitle is drawn rather than empty text.
            val subtitleContent: (@Composable () -> Unit)? = if (subtitle != null) {
                { BasicText(text = subtitle) }
            } else {
                null
            }
            VDSTitleLookup(
                surface = surface,
                modifier = Modifier
                    .padding(horizontal = VDSTheme.space.x5, vertical = VDSTheme.space.x8)
                    .align(Alignment.TopCenter),
                subtitle = subtitleContent,
                use = Use.Secondary,
                title = { BasicText(text = title) }
            )
            // The Box stacks its children, so a tall image can overlap the title above it.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.Center),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                image()
            }
            // Actions run with the BoxScope receiver, so they can align themselves inside the Box,
            // and they are drawn last, over the title and image.
            actions?.invoke(this)
        }
    }
}

@Composable
fun GifImage(modifier: Modifier, gifData: String) {
    val context = LocalContext.current
    // Image loader with an added decoder so animated images are played
    val imageLoader = ImageLoader.Builder(context)
        .components { add(s_2()) }
        .build()
    // Size.ORIGINAL asks Coil to load the image at its own pixel size instead of scaling it to the
    // layout.
    val request = ImageRequest.Builder(context)
        .data(gifData)
        .size(Size.ORIGINAL)
        .build()
    // fillMaxSize(0.1f) takes a tenth of the available width and height; with a null
    // contentDescription, accessibility services skip the image.
    Image(
        painter = rememberAsyncImagePainter(model = request, imageLoader = imageLoader),
        contentDescription = null,
        modifier = modifier.fillMaxSize(0.1f)
    )
}
