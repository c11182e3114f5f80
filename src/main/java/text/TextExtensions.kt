package text

import accessibility.showMessage
import android.view.View

/** Accessibility text helpers for views that show text. */
object TextExtensions {
    /** Makes [text] followed by [suffix] (such as " ,heading") what [view] is announced by. */
    @JvmStatic
    fun concatenateText(text: String?, suffix: String, view: View, tag: String? = null, defaults: Int = 0) {
        view.showMessage(text.orEmpty(), suffix)
    }
}
