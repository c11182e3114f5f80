package imaging

import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.Drawable
import com.bumptech.glide.load.engine.Resource

/** A decoded drawable as a loader resource; recycling an animated drawable stops it. */
class DrawableResource(private val kind: Int, private val drawable: Drawable) : Resource<Drawable> {
    override fun getResourceClass(): Class<Drawable> = Drawable::class.java

    override fun get(): Drawable = drawable

    /** The memory the drawable takes: four bytes a pixel, twice over for an animated image. */
    override fun getSize(): Int {
        val pixels = maxOf(drawable.intrinsicWidth, 1) * maxOf(drawable.intrinsicHeight, 1)
        return pixels * 4 * if (drawable is AnimatedImageDrawable) 2 else 1
    }

    override fun recycle() {
        if (drawable is AnimatedImageDrawable) {
            drawable.stop()
            drawable.clearAnimationCallbacks()
        }
    }
}
