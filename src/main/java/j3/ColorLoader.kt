package j3

import android.content.Context
import androidx.core.content.ContextCompat

/** The colour of a colour resource. */
object ColorLoader {
    @JvmStatic
    fun a(context: Context, colorRes: Int): Int = ContextCompat.getColor(context, colorRes)
}
