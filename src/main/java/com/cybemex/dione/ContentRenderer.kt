/*
 * Captures a view model, surface and message so that invoking this object renders the transcript
 * content with them.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composable
import com.cybemex.dione.vds.utils.Surface

class ContentRenderer(private val viewModel: SpeedTestViewModel, private val surface: Surface, private val message: String) {
  @Composable
  operator fun invoke() {
    VideoTranscriptScreen.VideoTranscriptContent(viewModel, surface, message)
  }
}
