/*
 * showWelcome picks a video URL from view-model content keyed by the route's cross-platform ID and
 * shows it full screen. showWelcomeVideo stacks a background, the player and a centered Skip
 * button, later children drawing on top.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.mlkit_vision_barcode.k2_2
import com.cybemex.dione.vds.core.VDSButton
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Size
import com.cybemex.dione.vds.utils.Use

@Composable
fun showWelcome(viewModel : SpeedTestViewModel, route : String?) {
    // findCommand may return null, which leaves the ID null; the null ID is still passed to
    // getContentMap.
    var crossPlatformID = findCommand(route)?.crossPlatformId
    // With no keys, remember keeps the first map for this composition, so a later route change
    // does not refresh it.
    val contents = remember { viewModel.getContentMap(crossPlatformID) }
    // The fallback URL applies when "video" is missing or null; a value of another non-null type
    // makes the cast throw.
    var videoUrl = contents["video"] as String? ?: "https://media.example/is/content/Titan4_SS_welcome_overview_vert"

    Column {
        // Skip and reaching the player's completion limit both navigate to the gateway route with
        // AntennaDataAction.
        showWelcomeVideo(Modifier.fillMaxSize(), videoUrl, { viewModel.navigate(NavRoutes.compassPlugInGateway, AntennaDataAction) })
    }
}
@Composable
fun showWelcomeVideo(modifier: Modifier, videoUrl: String, onNavButtonClick: () -> Unit) {
    Box(modifier = modifier) {
        // Blurred still image behind the video
        k2_2.a(
            "https://media.example/is/image/Titan3_SS_device_lifestyle_vert",
            "welcome video",
            Modifier
                .matchParentSize()
                .fillMaxSize()
                .blur(10.dp),
            ContentScale.Crop
        )
        VideoPlayer(
            videoUrl = videoUrl,
            modifier = Modifier.matchParentSize(),
            onCompleteLimitReached = { onNavButtonClick() }
        )
        // The outer x2 padding surrounds a 60 dp area, and the inner x4 padding is taken from
        // inside those 60 dp.
        VDSButton(
            onClick = { onNavButtonClick() },
            modifier = Modifier
                .padding(VDSTheme.space.x2)
                .align(Alignment.Center)
                .height(60.dp)
                .padding(VDSTheme.space.x4),
            size = Size.Small,
            use = Use.Secondary,
            label = "Skip"
        ) {}
    }
}
