package androidx.compose.ui.platform

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

/**
 * Accessibility delegate that gives a view the spoken text [description]. With [asText] true the
 * text stands as the node's text (as for an edit field), otherwise as its content description.
 * A non-null [roleDescription] replaces the spoken role (an empty one silences it).
 */
class t_2(
    private val asText: Boolean?,
    private val description: String?,
    private val roleDescription: String?,
) : AccessibilityDelegateCompat() {
    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        if (asText == true) {
            info.text = description
        } else {
            info.contentDescription = description
        }
        if (roleDescription != null) {
            info.roleDescription = roleDescription
        }
    }
}
