package com.cybemex.dione

import androidx.compose.runtime.ComposerImpl
import com.google.android.gms.internal.mlkit_common.w_2
import com.cybemex.dione.vds.utils.Surface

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

        // Computed only while the slot still holds the empty marker. Later passes reuse it, even
        // if route changes.
        var baseRouteValue = android.support.v4.media.session.a_2.h(impl, -357886947, 1422278962)
        if (baseRouteValue === empty) {
            baseRouteValue = AppRoutes.fromRoute(route)
            impl.l0(baseRouteValue)
        }
        val baseRoute = baseRouteValue as ScreenRoute?

        var textsValue = ComposerGroups.nextRememberedValue(impl, 1422279037)
        if (textsValue === empty) {
            // A null route gives a null id here. The map is kept from the first pass in the same
            // way.
            textsValue = BaseViewModel.getContentMap(
                viewModel,
                baseRoute?.crossPlatformId
            )
            impl.l0(textsValue)
        }
        val texts = textsValue as Map<String, Any?>
        impl.w(false)
        // The default is used when "video" is missing or null. A non-String value makes the cast
        // throw.
        val videoUrl : String = texts["video"] as String? ?: "https://media.example/is/content/videos/device_new_location"

        impl.Z(1422279240)
        var videoIdValue = impl.P()
        if (videoIdValue === empty) {
            // Derived once from the first videoUrl and reused afterwards.
            videoIdValue = videoUrl.P("/")
            impl.l0(videoIdValue)
        }
        val videoId = videoIdValue as String
        impl.w(false)

        // The page name is "" when no route matched.
        val glideParams = hashMapOf("vzdl.page.id" to "videotranscript", "vzdl.page.name" to
                (baseRoute?.crossPlatformId ?: ""))


        ScaffoldLayout.Content(
            w_2.c(impl, -1808563899, TextContentComposable(texts = videoUrl)),
            androidx.compose.foundation.layout.t1_2.c(androidx.compose.ui.p_2.D0, 1.0f),
            null,
            w_2.c(impl, -1060728696, TitleLookupContent2(surface = surface, texts = texts)),
            w_2.c(impl, -811450295, TranscriptContinueContent(viewModel, videoId,
                glideParams)),
            impl, 27702, 4)

        // Lets the screen be run again with the same viewModel, surface, route and changed.
        val restartScope = impl.y()
        if (restartScope != null) {
            restartScope.d = VideoTranscriptScreenLambda(viewModel, surface, route, changed)
        }
    }


}
