package com.cybemex.dione

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSLoader
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface
import com.google.gson.Gson

/** The spinner shown while content loads: the VDS loader, always visible. */
object LoadingIndicator {
    @Composable
    operator fun invoke(modifier: Modifier? = null) {
        VDSLoader(visible = true, modifier = modifier ?: Modifier)
    }

    /**
     * The route of the video page titled [title] that plays [videoId], as SaveCompassVideoLambda
     * builds it, with [analyticsData] passed as the JSON of a VideoTranscriptAnalytics.
     */
    @Suppress("UNCHECKED_CAST")
    fun buildRoute(title: String, videoId: String, analyticsData: Map<*, *>): String {
        val json = Gson().toJson(VideoTranscriptAnalytics(HashMap(analyticsData as Map<String, Any?>)))
        return ScreenRoute.getVideoTranscript().route + "/" + Uri.encode(title) + "/" + Uri.encode(videoId) + "?analyticsData=" + Uri.encode(json)
    }

    /**
     * The transcript page of the post-setup videos: while the page is started its analytics go out
     * with [analyticsData] and the transcript of [videoId] loads into the view model's
     * transcriptState (a fixed message when there is no id); the page shows that state on a Light
     * surface under [title], and Close goes back.
     */
    @Composable
    operator fun invoke(
        viewModel: SetupViewModel,
        title: String?,
        videoId: String?,
        analyticsData: Map<String, Any?>
    ) {
        val lifecycleOwner = LocalLifecycleOwner.current
        DisposableEffect(lifecycleOwner) {
            LifecycleEffect2(
                lifecycleOwner, viewModel, videoId,
                HashMap(analyticsData.mapValues { it.value.toString() })
            )(this)
        }
        invoke(viewModel.transcriptState.value, Surface.Light, { viewModel.navigateHome() }, title)
    }

    /**
     * The text page of a video (its transcript) on [surface]: the title, the [hint] under it when
     * given, then [state] through TranscriptContent (spinner while idle, the text once loaded, and
     * a Close button that runs [onPrimaryAction]).
     */
    @Composable
    operator fun invoke(
        state: AnimatedUiState,
        surface: Surface,
        onPrimaryAction: () -> Unit,
        title: String?,
        hint: String = ""
    ) {
        val scrollState = rememberScrollState()
        Column(Modifier.fillMaxSize().background(surface.surfaceColor)) {
            if (title != null) {
                Text(
                    text = title,
                    modifier = Modifier.padding(VDSTheme.space.x4),
                    color = surface.onSurfaceColor,
                    style = VDSTheme.typography.titleLargeBold
                )
            }
            if (hint.isNotEmpty()) {
                Text(
                    text = hint,
                    modifier = Modifier.padding(horizontal = VDSTheme.space.x4),
                    color = surface.onSurfaceColor,
                    style = VDSTheme.typography.bodyLargeRegular
                )
            }
            TranscriptContent(this, scrollState, onPrimaryAction, surface)(state, currentComposer, 0)
        }
    }
}
