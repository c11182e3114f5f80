package com.cybemex.dione

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.cybemex.dione.vds.utils.Surface

class PrimaryScreenComposable(
  private val navigator: SpeedTestViewModel,
) {

  @Composable
  operator fun AnimatedContentScope.invoke(backStackEntry: NavBackStackEntry) {
    // The entry's b.i value is passed on unchanged as the key. Nothing is parsed or checked
    // here.
    val reference = backStackEntry.destination.route
    VideoTranscriptScreen.VideoTranscriptContent(
        viewModel = navigator,
        surface = Surface.Light,
        key = reference
    )
  }
}
