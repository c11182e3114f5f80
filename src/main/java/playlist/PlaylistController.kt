package playlist

import drm.DrmEventListener
import handler.HandlerWrapper
import source.SourceEventListener

/** The playlist's event listeners and the handler its events are delivered on. */
class PlaylistController(
    @JvmField val eventHandler: HandlerWrapper,
    @JvmField val sourceListener: SourceEventListener,
    @JvmField val drmListener: DrmEventListener,
)
