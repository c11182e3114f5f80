/*
 * Draws a video card as a padded column: a cropped thumbnail under a darkened play overlay, the
 * title, then a row with the duration. Every value comes from the GetVideoListDto passed in, and
 * missing fields fall back to fixed text.
 */
package com.cybemex.dione

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.cybemex.dione.fwa.R
import com.cybemex.dione.fwahome.data.model.GetVideoListDto
import com.cybemex.dione.vds.core.MediumTileContainerShape as mediumTileContainerShape
import com.cybemex.dione.vds.designTokens.VDSTheme

/**
 * Reads only the thumbnail, title and length of the video.
 */
class VideoCardContent(
    private val video: GetVideoListDto
) {

    @Composable
    fun Content() {
        Column(
            modifier = Modifier.padding(VDSTheme.space.x2),
            verticalArrangement = Arrangement.spacedBy(VDSTheme.space.x2),
            horizontalAlignment = Alignment.Start
        ) {
            // The image and the overlay share this box, so the overlay is stacked on top of the
            // thumbnail.
            Box(
                modifier = Modifier
            ) {
                // The 80 dp width comes first, so fillMaxWidth fills only those 80 dp and the
                // thumbnail stays 80 dp wide. Crop scales the image to cover that area and trims
                // the overflow.
                AsyncImage(
                    model = video.thumbnail,
                    contentDescription = "video card thumbnail",
                    modifier = Modifier.width(80.dp).fillMaxWidth().clip(mediumTileContainerShape),
                    contentScale = ContentScale.Crop
                )

                // Darkened overlay with the play icon centred on the thumbnail
                Box(
                    modifier = Modifier.matchParentSize().clip(mediumTileContainerShape).background(Color.Black.copy(alpha = .33f))
                ) {
                    // The 28 dp icon is centred inside the overlay, which matchParentSize sizes to
                    // the thumbnail box without changing that box's size.
                    Image(
                        painter = painterResource(R.drawable.dione_vrc_play),
                        contentDescription = null,
                        modifier = Modifier.size(28.dp).align(Alignment.Center)
                    )
                }
            }

            // A null title gives an empty string, so the line is still laid out with no text.
            Text(
                text = video.title ?: "",
                modifier = Modifier.fillMaxWidth(),
                style = VDSTheme.typography.bodySmallRegular
            )

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null length shows "--:--". As the row's only child, it sits at the start
                // despite SpaceBetween.
                Text(
                    text = video.length ?: "--:--",
                    style = VDSTheme.typography.bodyMicroRegular
                )
            }
        }
    }

}
