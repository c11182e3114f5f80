package accessibility

import android.view.View

/** Makes a text what a view (a card of the dashboard) is announced by. */
object ViewDescriptions {
    /** Bit 2 of [defaults] leaves [suffix] out. */
    @JvmStatic
    fun describe(view: View, text: String, suffix: String?, defaults: Int) {
        showMessage(view, text, suffix, defaults)
    }
}
