/*
 * Returns one of four values for a fragment, chosen by an integer code. Codes 0, 2, 10, 16 and 20
 * give the host activity's ViewModelStore, and 1, 3, 11, 17 and 21 give its default ViewModel
 * factory. Codes 4–9, 12–14, 19, 25, 27 and 28 give the fragment itself. Codes 15, 18, 22–24, 26
 * and every other value, negatives included, give the arguments bundle.
 */
package app.dashboard.callbacks

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

class FragmentAccessor(val type: Int, val fragment: Fragment) : () -> Any? {
    override fun invoke(): Any? {
        return when (type) {
            0 -> viewModelStore()
            1 -> viewModelFactory()
            2 -> viewModelStore()
            3 -> viewModelFactory()
            4 -> fragment
            5 -> fragment
            6 -> fragment
            7 -> fragment
            8 -> fragment
            9 -> fragment
            10 -> viewModelStore()
            11 -> viewModelFactory()
            12 -> fragment
            13 -> fragment
            14 -> fragment
            15 -> requireArguments()
            16 -> viewModelStore()
            17 -> viewModelFactory()
            18 -> requireArguments()
            19 -> fragment
            20 -> viewModelStore()
            21 -> viewModelFactory()
            22 -> requireArguments()
            23 -> requireArguments()
            24 -> requireArguments()
            25 -> fragment
            26 -> requireArguments()
            27 -> fragment
            28 -> fragment
            else -> requireArguments()
        }
    }

    /**
     * This store belongs to the activity, not the fragment, so ViewModels kept in it are shared by
     * that activity's fragments. requireActivity throws if the fragment is not attached.
     */
    fun viewModelStore (): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }

    fun viewModelFactory (): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }

    /**
     * Throws IllegalStateException rather than returning null when the fragment has no arguments.
     */
    fun requireArguments (): Bundle {
        return fragment.arguments ?: throw IllegalStateException("Fragment ${fragment} has null arguments")
    }

}
