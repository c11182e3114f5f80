/*
 * Shows a full-screen white "Confirming" page with a close toolbar above a weighted area. That
 * area stacks a title block and an image row in one Box, so the two overlap. The title is pinned
 * top-center, and an optional subtitle appears only when one is given. loadImage fetches the
 * picture from a URL with Coil, using a loader that can also decode GIFs, and requests it at its
 * source size.
 */
package com.cybemex.dione

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Size
import com.cybemex.dione.vds.core.VDSTitleLookup
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface
import com.cybemex.dione.vds.utils.Use

/**
 * subtitle and imageUrl may be null. A null subtitle removes the subtitle slot, and imageUrl is
 * handed unchanged to loadImage.
 */
@Composable
fun ConfirmingScreen(
    surface: Surface,
    onClose: () -> Unit,
    subtitle: String?,
    imageUrl: String?
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White, RectangleShape),
        verticalArrangement = Arrangement.spacedBy(VDSTheme.space.x6),
        horizontalAlignment = Alignment.Start
    ) {
        ScreenToolbar(onClose, "Confirming")
        // weight(1f) gives this Box all the height left after the toolbar and the x6 spacing. Both
        // children are drawn inside this same space.
        Box(Modifier.weight(1f)) {
            VDSTitleLookup(
                surface = surface,
                modifier = Modifier
                    .padding(horizontal = VDSTheme.space.x5, vertical = VDSTheme.space.x8)
                    .align(Alignment.TopCenter),
                subtitle = subtitle?.let { text -> @Composable { Text(text = text) } },
                use = Use.Secondary,
                title = { Text(text = "Confirming your Wi-Fi connection.") }
            )
            // The row spans the full width and centres its content horizontally, so the CenterEnd
            // alignment only fixes its vertical position at the Box's middle.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterEnd),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                loadImage(imageUrl)
            }
        }
    }
}

@Composable
fun loadImage(imageUrl: String?) {
    val context = LocalContext.current

    // Image loader with an extra decoder registered for the confirmation image
    val imageLoader = ImageLoader.Builder(context)
        .components { add(coil.decode.GifDecoder.Factory()) }
        .build()
    // Size.ORIGINAL asks for the image at its source dimensions instead of scaling it to the
    // layout bounds.
    val request = ImageRequest.Builder(context)
        .data(imageUrl)
        .size(Size.ORIGINAL)
        .build()

    // The null content description marks the image as decorative for accessibility services.
    Image(
        painter = rememberAsyncImagePainter(request, imageLoader),
        contentDescription = null,
        modifier = Modifier.fillMaxSize()
    )
}
