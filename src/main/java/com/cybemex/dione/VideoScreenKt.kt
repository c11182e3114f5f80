/*
 * Shows a full-screen video with a Skip button on top. VideoScreen reads the video URL from the
 * view model's search query state and passes it, along with the back-press dispatcher, to
 * VideoPlayerWithSkip. VideoPlayerWithSkip centers the player and overlays the button at the top
 * end. Tapping Skip sends an app-start action to the view model, and reaching the player's
 * completion limit triggers a back press.
 */
package com.cybemex.dione

import androidx.activity.OnBackPressedDispatcher
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.cybemex.dione.vds.core.VDSButton
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Size
import com.cybemex.dione.vds.utils.Surface
import com.cybemex.dione.vds.utils.Use

@Composable
fun VideoScreen(viewModel: AntennaViewModel) {
    // This is null when no dispatcher owner is in the composition, and then completion does
    // nothing.
    val onBackPressedDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    // Reading the state value here recomposes the screen when the query changes.
    val videoUrl = viewModel.searchQueryState.value
    Column {
        VideoPlayerWithSkip(
            Modifier
                .fillMaxSize()
                .background(VDSTheme.colors.background.primaryDark),
            { viewModel.uiAction(ActionType.OnAppStart, true) },
            videoUrl,
            onBackPressedDispatcher
        )
    }
}

@Composable
fun VideoPlayerWithSkip(
    modifier: Modifier,
    skipAction: () -> Unit,
    videoUrl: String,
    onBackPressedDispatcher: OnBackPressedDispatcher?
) {
    // Children draw in order, so the Skip button sits over the player; with fillMaxWidth and a
    // ratio of 0.5625, a player 360 dp wide is 640 dp tall.
    Box(modifier = modifier) {
        // Video player with a 9:16 aspect ratio
        VideoPlayer(
            videoUrl = videoUrl,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(0.5625f)
                .align(Alignment.Center),
            onCompleteLimitReached = { onBackPressedDispatcher?.onBackPressed() }
        )

        // Skip button overlay
        VDSButton(
            skipAction,
            Modifier
                .padding(VDSTheme.space.x2)
                .align(Alignment.TopEnd)
                .height(60.dp)
                .padding(VDSTheme.space.x4),
            size = Size.Small,
            surface = Surface.Dark,
            use = Use.Secondary,
            label = "Skip",
            content = SkipButtonContent2.instance
        )
    }
}
