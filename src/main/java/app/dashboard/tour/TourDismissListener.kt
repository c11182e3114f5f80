/*
 * Reacts to a popup closing by ending the app tour or by tearing down a tooltip popup, depending
 * on the kind it was built with.
 */
package app.dashboard.tour

import android.widget.PopupWindow
import app.home.TooltipPopupWindow

class TourDismissListener : PopupWindow.OnDismissListener {

    val kind: Int
    val target: Any

    constructor(kind: Int, target: Any) {
        this.kind = kind
        this.target = target
    }

    // Kind 0 finishes the app tour; any other kind cleans up a tooltip popup.
    override fun onDismiss() {
        when (this.kind) {
            0 -> {
                // This cast throws ClassCastException if a kind-0 listener was given any target
                // other than an AppTourPopup.
                target as AppTourPopup
                target.finishTour()
            }
            else -> {
                target as TooltipPopupWindow
                val onDismiss =  TooltipPopupWindow.NONE
                // The tooltip's layout-change listener is detached from its anchor view before the
                // content provider callback runs.
                target.getAnchorView().removeOnLayoutChangeListener(target.layoutChangeListener)

                target.getContentProvider().invoke()
            }
        }

    }

}
