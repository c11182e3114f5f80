package com.cybemex.dione

import androidx.compose.runtime.Composer

/** Re-runs the video placeholder content with the captured arguments when its scope is recomposed. */
class ContentLambda(val viewState: SetupViewModel, val changed: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // The lowest bit of the captured changed value is set, so the re-run is forced.
        composer.runComposable { VideoPlaceholderContent(viewState) }
    }
}
