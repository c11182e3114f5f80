package playlist

import source.PeriodKey

/**
 * A media source of the playlist: its [uid], the index of its first window in the playlist and
 * the periods created from it.
 */
class SourceHolder(@JvmField val uid: Any) {
    @JvmField
    var firstWindowIndex: Int = 0

    @JvmField
    val periodIds: MutableList<PeriodKey> = ArrayList()
}
