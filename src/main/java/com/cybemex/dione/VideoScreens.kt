/*
 * Renders a two-column video grid from a view model's state, with shimmer placeholders until a
 * content state arrives. VideoListScreen collects that state, reports start and stop lifecycle
 * events back to the view model, and cross-fades between VideoGrid and VideoGridPlaceholder. The
 * placeholders reuse the grid's columns, padding and spacing and the tile's thumbnail height, so
 * the loading layout lines up with the loaded one.
 */
package com.cybemex.dione

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import coil.compose.AsyncImage
import com.cybemex.dione.fwahome.data.model.GetVideoListDto
import com.cybemex.dione.vds.core.VDSSurface
import com.cybemex.dione.vds.core.MediumTileContainerShape as mediumTileContainerShape
import com.cybemex.dione.vds.core.shimmerEffect
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface

/**
 * Collects the video-list UI state and cross-fades between its layouts.
 */
@Composable
fun VideoListScreen(
    viewModel: VideoListViewModel,
) {
    // Reading through the delegate makes the Crossfade below recompose each time the view model's
    // state emits a new value.
    val uiState by viewModel.state.collectAsState()
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner, so if the owner changes, the old observer is removed and a
    // fresh one is registered.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                // Only start and stop are forwarded: ON_START reports the screen as not in the
                // background and ON_STOP as in it; every other event is ignored.
                Lifecycle.Event.ON_START -> viewModel.isInBackground(false)
                Lifecycle.Event.ON_STOP -> viewModel.isInBackground(true)
                else -> Unit
            }
        }

        lifecycleOwner.lifecycle.addObserver(observer)
        // Removing the observer when this leaves the composition stops the view model from getting
        // events for a screen that is no longer shown.
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    // Each new state fades in over the previous one; a ContentState shows its response as the
    // grid, and any other state shows the shimmer grid.
    Crossfade(
        targetState = uiState,
        label = "videoItemsTransition",
    ) { state ->
        when (state) {
            is ContentState<*> -> VideoGrid(
                videoItems = state.response as List<GetVideoListDto>,
                onSelected = { video -> viewModel.onDestinationSelected(video) },
                modifier = Modifier,
            )

            else -> VideoGridPlaceholder()
        }
    }
}

/**
 * Lays out the items in two fixed columns with a spacer below; the caller's modifier goes on the
 * outer Column, not on the grid itself.
 */
@Composable
fun VideoGrid(
    videoItems: List<GetVideoListDto>,
    onSelected: (GetVideoListDto) -> Unit,
    modifier: Modifier,
) {
    Column(
        modifier = modifier,
    ) {
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = VDSTheme.space.x4,
                    vertical = 0.dp,
                ),
            verticalArrangement = Arrangement.spacedBy(VDSTheme.space.x4),
            horizontalArrangement = Arrangement.spacedBy(VDSTheme.space.x3),
        ) {
            // Items have no key, so tiles are matched by position when the list changes.
            items(items = videoItems) { videoItem ->
                VideoTile(
                    modifier = Modifier,
                    onClick = onSelected,
                    videoItem = videoItem,
                )
            }
        }

        Spacer(modifier = Modifier.height(VDSTheme.space.x8))
    }
}

/**
 * Card for one video: a cropped thumbnail above a title of at most two lines, and a tap anywhere
 * on the card reports this item through onClick.
 */
@Composable
fun VideoTile(
    modifier: Modifier,
    onClick: (GetVideoListDto) -> Unit,
    videoItem: GetVideoListDto,
) {
    // The click lambda is remembered against both the item and the callback, so recomposition
    // reuses one instance until either of them changes.
    VDSSurface(
        remember(videoItem, onClick) { { onClick(videoItem) } },
        surface = Surface.Light,
        containerColor = VDSTheme.colors.background.secondaryLight,
        shape = mediumTileContainerShape,
        modifier = modifier,
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(space = VDSTheme.space.x2),
            modifier = Modifier.fillMaxWidth(),
        ) {
            // A fixed 80dp height with Crop scaling makes thumbnails of any aspect ratio fill the
            // full width, trimmed to the tile shape.
            AsyncImage(
                model = videoItem.thumbnail,
                contentDescription = videoItem.title,
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(80.dp)
                    .clip(shape = mediumTileContainerShape),
            )
            Column(
                verticalArrangement = Arrangement.spacedBy(space = VDSTheme.space.x1),
                modifier = Modifier.fillMaxWidth(),
            ) {
                // A null title renders as an empty string, so the tile keeps its layout; longer
                // titles end in an ellipsis after two lines.
                Text(
                    text = videoItem.title ?: "",
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                    style = VDSTheme.typography.bodySmallRegular,
                )
            }
        }
    }
}

/**
 * Loading placeholder shaped like a video tile.
 */
@Composable
fun VideoTilePlaceholder() {
    // Fixed at 158 by 160 dp, whatever the grid's cell width.
    Box(
        modifier = Modifier
            .width(158.dp)
            .height(160.dp)
            .clip(shape = mediumTileContainerShape)
            .background(
                color = VDSTheme.colors.background.secondaryLight,
            ),
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(VDSTheme.space.x2),
            modifier = Modifier.padding(VDSTheme.space.x2),
        ) {

            // Matches the 80dp thumbnail height in VideoTile.
            Box(
                modifier = Modifier
                    .height(80.dp)
                    .fillMaxWidth()
                    .clip(shape = mediumTileContainerShape)
                    .shimmerEffect(),
            )
            // This is for title
            Column(
                verticalArrangement = Arrangement.spacedBy(VDSTheme.space.x1),
                modifier = Modifier.weight(1f),
            ) {
                // Bar height takes the font size's number as dp, so a 12sp style gives 12dp bars,
                // without line height or font scaling.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(
                            VDSTheme.typography.bodySmallRegular.fontSize.value.dp
                        )
                        .shimmerEffect(),
                )
                // At 60% width, this bar looks like a shorter last line of a two-line title.
                Box(
                    modifier = Modifier
                        .fillMaxWidth(0.6f)
                        .height(
                            VDSTheme.typography.bodySmallRegular.fontSize.value.dp
                        )
                        .shimmerEffect(),
                )
            }
            // The weighted title column above takes the height its fixed-height siblings leave
            // over, which pushes this row toward the bottom of the box.
            Row(modifier = Modifier.fillMaxWidth()) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth(0.125f)
                        .height(
                            VDSTheme.typography.bodySmallRegular.fontSize.value.dp
                        )
                        .shimmerEffect(),
                )
            }
        }
    }
}

/**
 * Loading placeholder for the video grid.
 */
@Composable
fun VideoGridPlaceholder() {
    // Uses the same columns, padding and spacing as VideoGrid so the placeholder cells line up
    // with real tiles; the cells themselves come from LazyGridContent.
    Column(modifier = Modifier.fillMaxSize()) {
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = VDSTheme.space.x4),
            verticalArrangement = Arrangement.spacedBy(VDSTheme.space.x4),
            horizontalArrangement = Arrangement.spacedBy(VDSTheme.space.x3),
            content = LazyGridContent)
    }
}
