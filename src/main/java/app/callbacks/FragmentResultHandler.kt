package app.callbacks

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener

/**
 * Receives the answer of a confirmation sheet shown by [fragment]. A "positive" action runs the
 * confirmed step ([onConfirmed]); any other answer leaves the screen as it is.
 */
class FragmentResultHandler(private val kind: Int, private val fragment: Fragment) : FragmentResultListener {
    /** What runs when the user confirms. */
    var onConfirmed: ((Fragment) -> Unit)? = null

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        if (result.getString("action") == "positive") {
            onConfirmed?.invoke(fragment)
        }
    }
}
