package com.cybemex.dione

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cybemex.dione.fwahome.data.model.GetVideoListDto
import com.cybemex.dione.vds.core.VDSErrorScreen

class ErrorStateLambda(
  private val actions: ActionState
) {

  @Composable
  operator fun invoke(
    /**
 * Displays content based on the current animated UI state.
 *
 * Shows a placeholder when idle, a video grid when the content list is not empty, and an error screen otherwise.
 */
    animatedUIState: AnimatedUiState
  ) {
        // Branch order matters: idle wins first, then content only when its list is non-empty.
        when {
                animatedUIState is IdleState -> {
                    VideoGridPlaceholder()
                }
                // A content state holding an empty list skips the grid and reaches the else
                // branch.
                animatedUIState is ContentState<*> && (animatedUIState.response as List<*>).isNotEmpty() -> {
                    // The emptiness check only proves a list; the cast assumes its elements are
                    // GetVideoListDto.
                    @Suppress("UNCHECKED_CAST")
                    VideoGrid(
                        videoItems = animatedUIState.response as List<GetVideoListDto>,
                        onSelected = VideoSelectedHandler(animatedUIState as ContentState<List<GetVideoListDto>>, actions),
                        modifier = Modifier
                    )
                }
                // Errors, empty content and any other state show the error screen
                else -> {
                    VDSErrorScreen(
                        back = JoTriggerLambda(actions),
                        refresh = LaunchLambda(actions)
                    )
                }
            }

  }
}
