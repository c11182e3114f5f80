package app.preview

import android.graphics.SurfaceTexture

/** The surface texture listener of a texture-view preview; [preview] is the preview it serves. */
class TextureListener(@JvmField val preview: TexturePreview)
