package j3

import android.content.Context
import android.content.res.ColorStateList
import androidx.core.content.ContextCompat

/** The colour state list of a colour resource. */
object ColorHolder {
    @JvmStatic
    fun hexToColor(colorRes: Int, context: Context): ColorStateList? = ContextCompat.getColorStateList(context, colorRes)
}
