package playlist

import java.util.concurrent.atomic.AtomicInteger

/** Ids of the playlist's media sources. */
object PlaylistIds {
    @JvmField
    val counter = AtomicInteger()
}
