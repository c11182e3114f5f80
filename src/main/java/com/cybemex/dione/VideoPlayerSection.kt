/*
 * Composable screen that resolves a route from command, loads a content map for it, and shows
 * ImageTitleButtonScreen with a video, a title and a button group. Both lookups are kept in
 * remembered slots. At the end, the function registers a restart lambda with the same arguments.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.cybemex.dione

import androidx.compose.runtime.ComposerImpl
import com.google.android.gms.internal.mlkit_common.w_2
import com.cybemex.dione.vds.utils.Surface
import androidx.compose.runtime.Composer as n_2
import androidx.compose.foundation.layout.fillMaxSize

fun VideoPlayerSection(
    viewModel: SpeedTestViewModel,
    surface: Surface,
    command: String?,
    composer: n_2,
    arg: Int,
) {
    val impl = composer as ComposerImpl
    var routeValue = android.support.v4.media.session.a_2.h(impl, -999078114, -1555507006)
    val empty = androidx.compose.runtime.Composer.Empty
    // fromRoute runs only while the slot is still Empty, so later recompositions with a different
    // command keep the first route.
    if (routeValue === empty) {
        routeValue = AppRoutes.fromRoute(command)
        impl.updateRememberedValue(routeValue)
    }
    val router = routeValue as NavDestinationRoute?
    var contentValue = ComposerGroups.nextRememberedValue(impl, -1555506931)
    if (contentValue === empty) {
        // A null route passes a null crossPlatformId to getContentMap.
        contentValue = getContentMap(viewModel, router?.crossPlatformId)
        impl.updateRememberedValue(contentValue)
    }
    val contentMap = contentValue as Map<*, *>
    impl.endReplaceableGroup()
    // A missing or null "video" entry falls back to a fixed default address, and a non-String
    // value makes the cast throw.
    val url = contentMap["video"] as String?
        ?: "https://media.example/is/content/Media/Titan3-4_SS_device_blinking_red_light_square"
    val modifier = androidx.compose.ui.Modifier.fillMaxSize(1f)
    impl.runComposable {
        ImageTitleButtonScreen(
            image = { SimpleTextContent(url)() },
            modifier = modifier,
            title = { TitleContent6(surface)() },
            action = { ButtonGroupContent(surface, viewModel)() },
        )
    }
    // Register how to recompose this section
    impl.endRestartGroup()?.updateScope(VideoPlayerSectionLambda(viewModel, surface, command, arg))
}
