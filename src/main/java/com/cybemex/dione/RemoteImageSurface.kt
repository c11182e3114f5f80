package com.cybemex.dione

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.utils.Surface

/**
 * A waiting page: the [modalConfig] top bar, then [title], [description] and the image that
 * [imageLoadKey] draws, laid out by TitleImageContent in the space left under the bar.
 */
@Composable
fun RemoteImageSurface(
    modifier: Modifier,
    surface: Surface,
    title: String,
    description: String?,
    imageLoadKey: @Composable () -> Unit,
    modalConfig: ModalConfig
) {
    Column(modifier = modifier) {
        modalConfig.Toolbar()
        TitleImageContent(
            modifier = Modifier.fillMaxWidth().weight(1f),
            surface = surface,
            title = title,
            subtitle = description,
            image = imageLoadKey
        )
    }
}
