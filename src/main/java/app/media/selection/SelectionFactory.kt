package app.media.selection

import androidx.media3.exoplayer.trackselection.ExoTrackSelection

/** Makes the track selections of the given definitions, one per definition (null where none). */
interface SelectionFactory {
    fun selectTracks(definitions: Array<ExoTrackSelection.Definition?>): Array<ExoTrackSelection?>
}
