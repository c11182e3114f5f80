/*
 * Composable video-transcript screen: it builds a content map for the command named by the key,
 * picks the video URL from it with a fixed fallback, and shows that video with a title and an
 * action row. The action row gets the video's file name and a two-entry page map, and a lifecycle
 * effect receives the view model's collected UI state.
 */
package com.cybemex.dione

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import com.cybemex.dione.vds.utils.Surface

object VideoTranscriptScreen {
    @Composable
    fun VideoTranscriptContent(viewModel: SpeedTestViewModel, surface: Surface, key: String?) {
        val command = remember { findCommand(key) }
        val contentMap =
            remember {
                getContentMap(
                    viewModel,
                    id = command?.crossPlatformId
                )
            }
        val video = contentMap["video"]
            ?: "https://cdn.example/is/content/media/Titan4_SS_device_unplug_and_plug_square"
        // Remembered once: a video of a/b/clip gives clip, and a string with no slash gives the
        // fixed name.
        val videoName = remember {
            video.substringAfterLast(
                delimiter = "/",
                missingDelimiterValue = "Titan4_SS_device_unplug_and_plug_square"
            )
        }
        // The page name is empty when no command matched the key.
        val map: HashMap<String, String> = hashMapOf(
            Pair("vzdl.page.id", "videotranscript"),
            Pair("vzdl.page.name", command?.crossPlatformId ?: "")
        )
        // Each new uiState value recomposes this screen, and the State object itself goes to the
        // effect below.
        val uiState = viewModel.uiState.collectAsState()
        val owner = LocalLifecycleOwner.current
        DisposableEffect(owner, PageDetailEffect2(owner, viewModel, uiState))
        ImageTitleButtonScreen(
            image = TextContent(video) as @Composable () -> Unit,
            modifier = Modifier.fillMaxSize(fraction = 1f),
            title = { TitleContent3(surface, contentMap)() },
            action = {
                ErrorRetryContent(
                    viewModel,
                    videoName,
                    map
                ).Content()
            }
        )
    }
}
