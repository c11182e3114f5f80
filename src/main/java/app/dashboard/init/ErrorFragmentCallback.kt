/*
 * A single Function1 class dispatches on kind. Kind 0 sets up a non-cancelable sign-out
 * confirmation whose buttons use ErrorDialogClickListener. Kind 1 observes network-state LiveData
 * through a kind-2 instance, which passes each ConsumableEvent to a kind-3 instance. Any other
 * kind treats its argument as the online flag.
 */
package app.dashboard.init

import androidx.lifecycle.Observer
import app.binding.ErrorBinding
import app.tasks.AlertDialogBuilder
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.app.appstart.error.ErrorControllerFragment
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import logging.TaggedLogger
import androidx.navigation.fragment.findNavController

class ErrorFragmentCallback(val fragment: ErrorControllerFragment,
    val kind: Int,) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                (p1 as AlertDialogBuilder)
                    .setTitle(R.string.sign_out)
                    .setMessage(R.string.sign_out_confirmation_message)
                    .setCancelable(false).setPositiveButton(R.string.sign_out, ErrorDialogClickListener(fragment, 0)).setNegativeButton(R.string.cancel, ErrorDialogClickListener(fragment, 1))
            }
        
            1 -> {
                p1 as ErrorBinding
                // Observation is tied to viewLifecycleOwner, so it stops when the fragment's view
                // is destroyed.
                fragment.networkStateLiveData.observe(
                    fragment.viewLifecycleOwner,
                    Observer(ErrorFragmentCallback(fragment, 2))
                )
            
            }
        
            2 -> {
                (p1 as ConsumableEvent<Any?>).consumeWith(ErrorFragmentCallback(fragment, 3))
            }
        
            else -> {
                // True pops the fragment's navigation back stack; false only logs and leaves the
                // screen shown.
                if (p1 as Boolean) {
                    (fragment.logger as TaggedLogger).error("Internet is available")
                    fragment.findNavController().popBackStack()
                } else {
                    (fragment.logger as TaggedLogger).error("Internet is not available")
                }
            
            }
        }
    }
}
