package selection

import androidx.media3.common.Format
import androidx.media3.common.TrackGroup
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector

/**
 * One track of [trackGroup] (the one at [trackIndex]) offered to the renderer at [rendererIndex],
 * with the renderer's [formatSupport] for it and the selector's [parameters].
 */
class TrackInfo(
    val rendererIndex: Int,
    val trackGroup: TrackGroup,
    val trackIndex: Int,
    val parameters: DefaultTrackSelector.Parameters,
    val formatSupport: Int,
) {
    /** The format of this track. */
    val format: Format
        get() = trackGroup.getFormat(trackIndex)
}
