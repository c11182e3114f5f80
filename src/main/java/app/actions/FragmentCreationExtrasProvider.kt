/*
 * Supplies view-model CreationExtras taken from the host fragment's activity. requireActivity
 * throws if there is none.
 */
package app.actions

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class FragmentCreationExtrasProvider(private val host: Fragment) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        return this.host.requireActivity().defaultViewModelCreationExtras
    }
}
