/*
 * Hands one DRM session event to the drm listener of the PlaylistController in the holder's second
 * slot, passing both parts of the target pair through.
 */
package playlist

import android.util.Pair
import app.holder.TaggedHolder
import source.PeriodKey

/** Delivers a DRM session event of [holder]'s playlist: 0 loaded, 1 released, 2 restored, 3 removed. */
class SessionEventTask(
    private val holder: TaggedHolder,
    private val target: Pair<Int, PeriodKey?>,
    private val kind: Int,
) : Runnable {
    override fun run() {
        val listener = (holder.second as PlaylistController).drmListener
        // Kinds 0 to 2 each pick one listener method; 3, and any other value, falls to
        // notifyRejected.
        when (kind) {
            0 -> listener.notifyAccepted(target.first, target.second)
            1 -> listener.notifyRemoved(target.first, target.second)
            2 -> listener.notifyStarted(target.first, target.second)
            else -> listener.notifyRejected(target.first, target.second)
        }
    }
}
