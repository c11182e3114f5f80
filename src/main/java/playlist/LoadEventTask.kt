/*
 * Runs on the playlist's event handler or wherever it is posted: it takes the PlaylistController
 * held in the holder's second slot and hands one load event to its source listener.
 */
package playlist

import android.util.Pair
import app.holder.TaggedHolder
import source.LoadInfo
import source.MediaData
import source.PeriodKey

/** Delivers a load event of [holder]'s playlist: 0 started, 1 completed, 2 canceled. */
class LoadEventTask(
    private val holder: TaggedHolder,
    private val target: Pair<Int, PeriodKey?>,
    private val loadInfo: LoadInfo,
    private val mediaData: MediaData,
    private val kind: Int,
) : Runnable {
    override fun run() {
        val listener = (holder.second as PlaylistController).sourceListener
        // Only 0 and 1 are matched exactly; any other kind, such as 2 or 7, gives a canceled
        // notice with the same arguments.
        when (kind) {
            0 -> listener.notifyLoadStarted(target.first, target.second, loadInfo, mediaData)
            1 -> listener.notifyLoaded(target.first, target.second, loadInfo, mediaData)
            else -> listener.notifyLoadCanceled(target.first, target.second, loadInfo, mediaData)
        }
    }
}
