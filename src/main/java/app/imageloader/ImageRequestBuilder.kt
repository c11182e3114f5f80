package app.imageloader

import android.content.Context
import android.graphics.drawable.Drawable
import coil.request.ImageRequest
import coil.target.Target

/**
 * Collects the settings of an image request field by field and [build]s the coil request: what to
 * load ([data], else [url], else [fallbackUrl]), where it goes ([target]), the memory-cache key,
 * the placeholder resource (0: none), the drawable shown on error, and whether it crossfades.
 */
class ImageRequestBuilder(private val context: Context) {
    var data: Any? = null
    var url: String? = null
    var fallbackUrl: String? = null
    var target: Target? = null
    var memoryCacheKey: String? = null
    var errorDrawable: Drawable? = null
    var placeHolder: Int = 0
    private var crossfade = true

    /** The image replaces what was there at once, without a crossfade. */
    fun disallowCrossfade() {
        crossfade = false
    }

    fun build(): ImageRequest {
        val builder = ImageRequest.Builder(context).data(data ?: url ?: fallbackUrl)
        target?.let { builder.target(it) }
        memoryCacheKey?.let { builder.memoryCacheKey(it) }
        errorDrawable?.let { builder.error(it) }
        if (placeHolder != 0) builder.placeholder(placeHolder)
        builder.crossfade(crossfade)
        return builder.build()
    }
}
