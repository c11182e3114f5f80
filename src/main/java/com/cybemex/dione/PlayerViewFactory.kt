/*
 * Builds a media3 PlayerView for a context, with the previous, next, rewind and fast-forward
 * controls hidden.
 */
package com.cybemex.dione

import android.content.Context

object PlayerViewFactory : (Context) -> androidx.media3.ui.PlayerView {
    override fun invoke(context: Context): androidx.media3.ui.PlayerView {
        return androidx.media3.ui.PlayerView(context).apply {
            // Hide the previous, rewind, next, and forward media controls
            setShowNextButton(false)
            setShowPreviousButton(false)
            setShowFastForwardButton(false)
            setShowRewindButton(false)
            // The controls hide after 1000 ms without interaction.
            setControllerShowTimeoutMs(1000)
            setShowBuffering(1)
        }
    }
}
