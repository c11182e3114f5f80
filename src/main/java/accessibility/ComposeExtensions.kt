package accessibility

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat

/** Gives a view the accessibility delegate that describes it. */
object ComposeExtensions {
    @JvmStatic
    fun setAccessibilityDelegate(view: View, delegate: AccessibilityDelegateCompat) {
        ViewCompat.setAccessibilityDelegate(view, delegate)
    }

    /** Gives [view] the accessibility [delegate], as [setAccessibilityDelegate]. */
    @JvmStatic
    fun attach(view: View, delegate: AccessibilityDelegateCompat) = setAccessibilityDelegate(view, delegate)
}
