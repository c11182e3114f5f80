package androidx.camera.camera2.internal

import android.util.Pair
import app.holder.TaggedHolder
import playlist.PlaylistController
import source.MediaData
import source.PeriodKey

/**
 * Delivers one event of [holder]'s playlist to its listeners on the playlist's handler: kind 18 a
 * media progress ([value] is the MediaData), kind 19 a DRM session failure ([value] is the Exception).
 */
class g_2(
    private val holder: TaggedHolder,
    private val target: Pair<Int, PeriodKey?>,
    private val value: Any?,
    private val kind: Int,
) : Runnable {
    override fun run() {
        val controller = holder.second as PlaylistController
        when (kind) {
            18 -> controller.sourceListener.notifyProgress(target.first, target.second, value as MediaData)
            else -> controller.drmListener.notifyFailed(target.first, target.second, value as Exception)
        }
    }
}
