/*
 * Supplies the value a fragment delegate needs, chosen by an integer selector: the fragment
 * itself, its navigation arguments, or the hosting activity's ViewModel store or default factory.
 * Nothing is cached, so argument and activity lookups run again on every invoke. Each lookup also
 * needs the fragment to be attached and, for arguments, to have them set at that moment.
 */
package app.altaza.setup

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

// Shared provider for navArgs/activityViewModels delegates; the selector picks which value is produced.
class FragmentArgumentLambda(val selector: Int, val receiver: Fragment) : () -> Any {

    /**
     * Throws IllegalStateException instead of returning null, so a delegate that reads missing
     * arguments fails at once.
     */
    fun requireNavArguments(): Bundle {
        val arguments = receiver.arguments
        if (arguments == null) {
            throw IllegalStateException("Fragment $receiver has null arguments")
        }
        return arguments
    }

    /**
     * requireActivity throws if the fragment is not attached, which also holds for the store
     * lookup below.
     */
    fun activityViewModelFactory(): ViewModelProvider.Factory =
        receiver.requireActivity().defaultViewModelProviderFactory

    fun activityViewModelStore(): ViewModelStore =
        receiver.requireActivity().viewModelStore

    /**
     * Any selector outside 0 to 28, including negatives, yields the activity ViewModel store, the
     * same result as 9, 17, 19 and 27.
     */
    override fun invoke(): Any = when (selector) {
        0, 1, 2, 3 -> receiver
        4 -> requireNavArguments()
        5 -> requireNavArguments()
        6 -> requireNavArguments()
        7, 8 -> receiver
        9 -> activityViewModelStore()
        10 -> activityViewModelFactory()
        11 -> requireNavArguments()
        12, 13, 14, 15 -> receiver
        16 -> requireNavArguments()
        17 -> activityViewModelStore()
        18 -> activityViewModelFactory()
        19 -> activityViewModelStore()
        20 -> activityViewModelFactory()
        21 -> requireNavArguments()
        22, 23, 24 -> receiver
        25 -> requireNavArguments()
        26 -> receiver
        27 -> activityViewModelStore()
        28 -> activityViewModelFactory()
        else -> activityViewModelStore()
    }
}
