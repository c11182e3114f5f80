/*
 * Reacts to layout changes by forwarding them to one of several owners, chosen by the integer kind
 * fixed at construction and applied to a target cast to the matching type. The player control
 * kinds reposition an open settings popup only when the view's size changed, not merely its
 * position. Other kinds pass the horizontal bounds or the top edge to a helper or popup, or defer
 * work on a tab layout with a posted runnable.
 */
package app.home.adapter

import android.view.View
import com.google.android.material.tabs.TabLayout
import dispatch.RunnableDispatcher
import videoplayer.VideoControlsView
import widget.AnchoredPopupWindow

/**
 * Layout change listener whose behaviour is chosen by [kind]; [target] is the object to update.
 */
class LayoutChangeDispatcher(
    val kind: Int,
    val target: Any?,
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        when (kind) {
            0 -> {
                val controls = target as PlayerControlsView
                // Compares width and height, so a pure move such as left 0 to 10 with right 100 to
                // 110 keeps width 100 and skips the update.
                if (((right - left != oldRight - oldLeft)) || (bottom - top != oldBottom - oldTop)) {
                    val settingsWindow = controls.settingsWindow
                    if (settingsWindow.isShowing) {
                        // The window is resized first so the offsets below use its new size; with
                        // controls 1080 wide, a window 600 wide and 400 high and margin 16, x is
                        // 464 and y is -416 relative to the anchor, and -1 keeps the window's
                        // current width and height.
                        controls.updateSettingsWindowSize()
                        val widthDiff = controls.width - settingsWindow.width
                        val margin = controls.settingsWindowMargin
                        settingsWindow.update(view, widthDiff - margin, -settingsWindow.height - margin, -1, -1)
                    }
                }
            }

            1 -> {
                (target as ControlsLayoutHelper).onHorizontalLayoutChange(view, left, right, oldLeft, oldRight)
            }

            2 -> {
                val popupWindow = target as AnchoredPopupWindow
                // Only the top edge, old and new, is passed on.
                popupWindow.onAnchorLayoutChanged(view, top, oldTop)
            }

            3 -> {
                val tabLayout = target as TabLayout
                // Posted rather than run inline, so the runnable executes on the UI thread after
                // this layout callback has returned.
                tabLayout.post(RunnableDispatcher(3, tabLayout))
            }

            4 -> {
                val controls = target as VideoControlsView
                if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                    val settingsWindow = controls.settingsWindow
                    if (settingsWindow.isShowing) {
                        controls.updateSettingsWindowSize()
                        val widthDiff = controls.width - settingsWindow.width
                        val margin = controls.settingsWindowMargin
                        settingsWindow.update(view, widthDiff - margin, -settingsWindow.height - margin, -1, -1)
                    }
                }
            }

            else -> {
                (target as ControlsLayoutHelper).onHorizontalLayoutChange(view, left, right, oldLeft, oldRight)
            }
        }
    }
}
