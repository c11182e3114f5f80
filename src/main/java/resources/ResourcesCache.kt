package resources

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import java.util.concurrent.ConcurrentHashMap

/** Fonts loaded from resources, kept by resource id so each one is read once. */
object ResourcesCache {
    private val fonts = ConcurrentHashMap<Int, Typeface>()

    /** The font with resource [id], or null when it cannot be loaded. */
    @JvmStatic
    fun loadFont(id: Int, context: Context): Typeface? =
        fonts[id] ?: ResourcesCompat.getFont(context, id)?.also { fonts[id] = it }

    operator fun get(id: Int, context: Context): Typeface? = loadFont(id, context)
}
