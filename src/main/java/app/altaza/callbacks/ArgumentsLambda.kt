/*
 * Supplier keyed by index. Indices 0–3, 5–7, 9–15, 17–19, 21, 23, 24, 26 and 28 return the
 * fragment itself. Every other index, such as 4, 8, 16 or any negative value, returns the
 * fragment's arguments Bundle.
 */
package app.altaza.callbacks

import android.os.Bundle
import androidx.fragment.app.Fragment

class ArgumentsLambda(private val index: Int, private val fragment: Fragment) : () -> Any {
    override fun invoke(): Any {
        return when (index) {
            1 -> fragment
            18, 19 -> fragment
            0, 2, 3 -> fragment
            5 -> fragment
            6 -> fragment
            7 -> fragment
            9 -> fragment
            10 -> fragment
            11 -> fragment
            12 -> fragment
            13 -> fragment
            14 -> fragment
            15 -> fragment
            17 -> fragment
            21 -> fragment
            23 -> fragment
            24 -> fragment
            26 -> fragment
            28 -> fragment
            else -> requireArguments()
        }
    }

    /**
     * Throws instead of returning null, so a caller reading arguments fails fast when the fragment
     * was created without any.
     */
    private fun requireArguments(): Bundle {
        return fragment.arguments
                ?: throw IllegalStateException("Fragment " + fragment + " has null arguments")
    }
}
