package compat

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import java.io.File

/** Resource and storage look-ups that work on every API level. */
object ResourceCompat {
    @JvmStatic
    fun getDrawable(context: Context, @DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(context, id)

    /** The app's private data directory. */
    @JvmStatic
    fun getDataDir(context: Context): File? = ContextCompat.getDataDir(context)
}
