package accessibility

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat

/** Sets what views are announced by: a text, its role suffix (",heading", ",link"), a delegate. */
object AccessibilityHelper {
    /** Makes [text] what [view] is announced by; bit 2 of [defaults] leaves [suffix] out. */
    @JvmStatic
    fun setDescription(view: View, text: String, suffix: String?, defaults: Int) {
        showMessage(view, text, suffix, defaults)
    }

    /** The same for a button. */
    @JvmStatic
    fun setButtonDescription(view: View, text: String, suffix: String?, defaults: Int) {
        showMessage(view, text, suffix, defaults)
    }

    /** Makes [delegate] describe [view] to accessibility services. */
    @JvmStatic
    fun setDelegate(view: View, delegate: AccessibilityDelegateCompat) {
        ViewCompat.setAccessibilityDelegate(view, delegate)
    }

    /** Makes [text] followed by [suffix] (such as ",heading") what [view] is announced by. */
    @JvmStatic
    fun announceHeading(text: CharSequence?, suffix: String, view: View) {
        view.showMessage(text?.toString().orEmpty(), suffix)
    }
}
