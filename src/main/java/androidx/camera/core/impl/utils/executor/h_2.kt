/*
 * Loads the drawable for a resource id through ContextCompat, using the given context to resolve
 * it.
 */
package androidx.camera.core.impl.utils.executor

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/** The drawable of a drawable resource. */
object h_2 {
    /**
     * The result stays nullable as ContextCompat.getDrawable declares it, so callers must handle
     * null.
     */
    @JvmStatic
    fun k(context: Context, drawableRes: Int): Drawable? = ContextCompat.getDrawable(context, drawableRes)
}
