package app.parentalcontrols.ui

import androidx.fragment.app.Fragment

// kind 0 supplies the fragment's arguments, any other kind the fragment itself
class FragmentArgumentsLambda(private val kind: Int, private val fragment: Fragment) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                // The caller gets either a non-null Bundle or an IllegalStateException naming the
                // fragment.
                val args = fragment.arguments
                    ?: throw IllegalStateException("Fragment ${fragment} has null arguments")
                return args
            }
            else -> return fragment
        }
    }
}
