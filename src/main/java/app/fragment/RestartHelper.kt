package app.fragment

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment

/**
 * Holds back presses on [fragment] while the router restarts or resets (kind 13 the factory reset
 * screen, 14 the restart screen): leaving then would lose the operation's result. [release] lets
 * back presses through again.
 */
class RestartHelper(val fragment: Fragment, val kind: Int) : OnBackPressedCallback(true) {

    /** A back press while the operation runs is swallowed. */
    override fun handleOnBackPressed() {}

    /** Stops holding back presses. */
    fun release() {
        remove()
    }
}
