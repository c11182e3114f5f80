package playlist

import android.util.Pair
import app.holder.TaggedHolder
import java.io.IOException
import source.LoadInfo
import source.MediaData
import source.PeriodKey

/** Delivers a load error of [holder]'s playlist; [canceled] says whether the load was given up. */
class LoadErrorTask(
    private val holder: TaggedHolder,
    private val target: Pair<Int, PeriodKey?>,
    private val loadInfo: LoadInfo,
    private val mediaData: MediaData,
    private val error: IOException,
    private val canceled: Boolean,
    private val kind: Int,
) : Runnable {
    override fun run() {
        (holder.second as PlaylistController).sourceListener
            .notifyError(target.first, target.second, loadInfo, mediaData, error, canceled)
    }
}
