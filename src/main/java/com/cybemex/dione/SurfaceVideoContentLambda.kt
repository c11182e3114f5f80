/*
 * Composable content lambda that shows the video transcript for videoId, calling
 * showVideoTranscript directly with the given Composer and 0 as the last argument.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.cybemex.dione.vds.utils.Surface

class SurfaceVideoContentLambda(
    private val repository: SpeedTestViewModel,
    private val surface: Surface,
    private val videoId: String
) : Function2<Composer, Int, Unit> {
    override fun invoke(invoker: Composer, index: Int) {
        showVideoTranscript(repository, surface, videoId, invoker, 0)
    }
}
