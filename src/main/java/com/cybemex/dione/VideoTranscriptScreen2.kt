/*
 * Composable that remembers the route, its content map and a video id, then lays out an
 * ImageTitleButtonScreen with the video, a title built from the texts and a continue action. Each
 * remembered value is built only on first composition and reused on later ones. The end registers
 * VideoTranscriptScreenLambda, so Compose can run this function again with the same arguments.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.cybemex.dione

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposerImpl
import com.google.android.gms.internal.mlkit_common.w_2
import com.cybemex.dione.vds.utils.Surface
import androidx.compose.foundation.layout.fillMaxSize

object VideoTranscriptScreen2 {

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun VideoTranscriptScreen(
        viewModel: SpeedTestViewModel,
        surface: Surface,
        route: String?,
        composer: androidx.compose.runtime.Composer,
        changed: Int
    ) {
        val impl = composer as ComposerImpl
        val empty = androidx.compose.runtime.Composer.Empty

        // Composer.Empty means the slot is new, so the route is parsed by AppRoutes.fromRoute and
        // stored. The ?. reads below allow that result to be null.
        var baseRouteValue = android.support.v4.media.session.a_2.h(impl, -357886947, 1422278962)
        if (baseRouteValue === empty) {
            baseRouteValue = AppRoutes.fromRoute(route)
            impl.updateRememberedValue(baseRouteValue)
        }
        val baseRoute = baseRouteValue as NavDestinationRoute?

        var textsValue = ComposerGroups.nextRememberedValue(impl, 1422279037)
        // The content map is fetched by crossPlatformId only on first composition, and later
        // recompositions keep that first map.
        if (textsValue === empty) {
            textsValue = viewModel.getContentMap(baseRoute?.crossPlatformId
            )
            impl.updateRememberedValue(textsValue)
        }
        val texts = textsValue as Map<String, Any?>
        impl.endReplaceableGroup()
        val videoUrl : String = texts["video"] as String? ?: "https://media.example/is/content/videos/device_new_location"

        impl.startReplaceableGroup(1422279240)
        var videoIdValue = impl.rememberedValue()
        if (videoIdValue === empty) {
            // Keeps the text after the last slash: a URL ending in "/device_new_location" gives
            // "device_new_location". With no slash, the whole string is kept.
            videoIdValue = videoUrl.substringAfterLast("/")
            impl.updateRememberedValue(videoIdValue)
        }
        val videoId = videoIdValue as String
        impl.endReplaceableGroup()

        // Built anew on each composition. The page name is blank when the route is null.
        val glideParams = hashMapOf("vzdl.page.id" to "videotranscript", "vzdl.page.name" to
                (baseRoute?.crossPlatformId ?: ""))


        impl.runComposable {
            ImageTitleButtonScreen(
                image = w_2.c(impl, -1808563899, TextContentComposable(text = videoUrl)) as @Composable () -> Unit,
                modifier = androidx.compose.ui.Modifier.fillMaxSize(1.0f),
                title = w_2.c(impl, -1060728696, TitleLookupContent2(surface = surface, items = texts)) as @Composable () -> Unit,
                action = w_2.c(impl, -811450295, TranscriptContinueContent(viewModel, videoId,
                glideParams)) as @Composable () -> Unit
            )
        }

        // endRestartGroup gives null when nothing needs restarting; otherwise the lambda re-runs
        // this function with the same arguments.
        impl.endRestartGroup()?.updateScope(VideoTranscriptScreenLambda(viewModel, surface, route, changed))
    }


}
