/*
 * Composable screen for a video transcript. It resolves the route to a NavDestination and loads a
 * content map for that destination's crossPlatformId. It picks the video address from the map and
 * derives a transcript key from the address's last path segment. It then fills the screen with
 * ImageTitleButtonScreen: the address goes to TextContentComposable, the map to
 * TitleLookupContent2, and the transcript key with analytics page data to RetryTranscriptContent.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.cybemex.dione

import androidx.compose.runtime.Composable
import android.support.v4.media.session.a_2
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import com.google.android.gms.internal.mlkit_common.w_2
import com.cybemex.dione.vds.utils.Surface
import androidx.compose.runtime.Composer

fun showVideoTranscript(
	viewModel: SpeedTestViewModel,
	surface: Surface,
	routeId: String?,
	composer: Composer?,
	changed: Int
) {
	val impl = composer as ComposerImpl
	var destinationValue = a_2.h(impl, -124133678, 604165502)
	val empty = Composer.Empty
	if (destinationValue === empty) {
		// Computed only when the slot is Composer.Empty, and no key is compared. A different
		// routeId on recomposition therefore does not refresh the destination while this slot
		// stays in composition.
		destinationValue = NavCommandRegistry.findCommand(routeId)
		impl.updateRememberedValue(destinationValue)
	}
	val screenDestination = destinationValue as NavDestination?

	// Remembered once — the content map for this screen
	var contentValue = ComposerGroups.nextRememberedValue(impl, 604165577)
	if (contentValue === empty) {
		contentValue = getContentMap(viewModel, screenDestination?.crossPlatformId)
		impl.updateRememberedValue(contentValue)
	}
	@Suppress("UNCHECKED_CAST")
	val content = contentValue as Map<String, String?>
	impl.endReplaceableGroup()

	// A missing video entry, or one mapped to null, falls back to a fixed default address.
	val videoUrl = content["video"] ?: "https://media.example/is/content/DeviceVideos/device_unplug_and_plug_square"

	impl.startReplaceableGroup(604165790)
	var transcriptValue = impl.rememberedValue()
	if (transcriptValue === empty) {
		// Example: an address ending in /device_video gives device_video, and an address without a
		// slash is kept whole.
		transcriptValue = videoUrl.substringAfterLast("/")
		impl.updateRememberedValue(transcriptValue)
	}
	val transcriptText = transcriptValue as String
	impl.endReplaceableGroup()
	val analyticsMap = hashMapOf(
		"vzdl.page.id" to "videotranscript",
		"vzdl.page.name" to (screenDestination?.crossPlatformId ?: "")
	)
	val modifier = Modifier.fillMaxSize(1.0f)
	impl.runComposable {
	    ImageTitleButtonScreen(
	        image = w_2.c(impl, -362495318, TextContentComposable(videoUrl)) as @Composable () -> Unit,
	        modifier = modifier,
	        title = w_2.c(impl, -1541492153, TitleLookupContent2(surface, content)) as @Composable () -> Unit,
	        action = w_2.c(impl, -1934491098, RetryTranscriptContent(viewModel, transcriptText, analyticsMap)) as @Composable () -> Unit
	    )
	}
	impl.endRestartGroup()?.updateScope(ShowVideoTranscriptRestart(viewModel, surface, routeId, changed))
}
