package callbacks

import android.util.Pair
import app.holder.TaggedHolder
import playlist.PlaylistController
import source.PeriodKey

/** Delivers the acquisition of a DRM session, in state [value], of [holder]'s playlist. */
class IndexedTask(
    private val holder: TaggedHolder,
    private val target: Pair<Int, PeriodKey?>,
    private val value: Int,
    private val kind: Int,
) : Runnable {
    override fun run() {
        (holder.second as PlaylistController).drmListener.notifyCount(target.first, target.second, value)
    }
}
