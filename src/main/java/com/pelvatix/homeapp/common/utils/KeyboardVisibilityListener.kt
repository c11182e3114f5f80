/*
 * Tracks soft keyboard visibility on each global layout pass it receives by measuring how much of
 * the root view lies below the visible window frame, and notifies the callback only when that
 * state flips.
 */
package com.pelvatix.homeapp.common.utils

import android.app.Activity
import android.graphics.Rect
import android.view.ViewGroup
import android.view.ViewTreeObserver

class KeyboardVisibilityListener (private val activity: Activity,
                                 private val callback: ToggleListener
) : ViewTreeObserver.OnGlobalLayoutListener {

    private var keyboardVisible = false

    override fun onGlobalLayout() {
        val r = Rect()
        val contentView = activity.findViewById<ViewGroup>(android.R.id.content)!!.rootView
        contentView.getWindowVisibleDisplayFrame(r)

        val location = IntArray(2)
        activity.findViewById<ViewGroup>(android.R.id.content)!!.getLocationOnScreen(location)

        val screenHeight = contentView.rootView.height
        // For example, with a root height of 2000, a visible frame of 1100 and a content top of
        // 80, the hidden height is 2000 - 1100 - 80 = 820.
        val keypadHeight = screenHeight - r.height() - location[1]

        // The cutoff is 15% of the root height, which is 300 for a height of 2000, so a hidden
        // height of 820 counts as visible.
        val isKeyboardVisible = keypadHeight > screenHeight * 0.15
        if (isKeyboardVisible != keyboardVisible) {
            keyboardVisible = isKeyboardVisible
            callback.onToggle(isKeyboardVisible)
        }
    }
}
