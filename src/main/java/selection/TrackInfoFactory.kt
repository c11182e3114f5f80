package selection

import androidx.media3.common.TrackGroup
import com.google.common.collect.h1_2

/** Makes the [TrackInfo] of each track of a group, for the renderer at [rendererIndex]. */
interface TrackInfoFactory {
    fun createSampleSources(rendererIndex: Int, trackSet: TrackGroup, support: IntArray): h1_2<*>
}
