package textformat

import accessibility.showMessage
import android.view.View

/** The text-with-role helper in the form the home screen's cards call it. */
object TextFormatHelper {

    /**
     * Makes [text] followed by [suffix] (such as ",heading") what [view] is announced by; [tag] and
     * [defaults] (the compiled default-argument mask) add nothing.
     */
    @JvmStatic
    fun setFormattedText(text: CharSequence, suffix: String, view: View, tag: String?, defaults: Int) {
        view.showMessage(text.toString(), suffix)
    }
}
