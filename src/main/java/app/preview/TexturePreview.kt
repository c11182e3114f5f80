package app.preview

import android.graphics.SurfaceTexture

/** A preview drawn into a texture view; [detachedTexture] is a texture kept after its view detached. */
class TexturePreview {
    @JvmField
    var detachedTexture: SurfaceTexture? = null
}
