/*
 * Forwards an untyped callback argument to the fragment, taking the branch given by the case id
 * fixed at construction. Each branch casts the argument to the type it expects, and any id other
 * than 0 to 3 treats the argument as a router API result.
 */
package app.home

import androidx.viewbinding.ViewBinding
import app.bootup.RouterApiResult
import androidx.activity.OnBackPressedCallback as BackCallback
import com.pelvatix.homeapp.common.view.BaseFragment
import com.pelvatix.homeapp.common.view.ErrorEvent

class FragmentCallbackHandler(
    private val fragment: BaseFragment<*>,
    private val caseId: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Each cast is tied to caseId, so an argument of the wrong type for its case throws
        // ClassCastException.
        when (caseId) {
            0 -> {
                val event = p1 as ErrorEvent
                val error = event.consume()
                if (error != null) {
                    fragment.checkConnection()
                }
            }
            1 -> {
                val binding = p1 as ViewBinding
                // Views are bound before the view model is observed with the same binding.
                fragment.bindViews(binding)
                fragment.observeViewModel(binding)
            }
            2 -> {
                val showSnackbar = p1 as Boolean
                if (showSnackbar) {
                    fragment.onRefreshRequested()
                }
            }
            3 -> {
                p1 as BackCallback
                fragment.handleBackPress()
            }
            else -> fragment.onRouterApiResult(p1 as RouterApiResult)
        }
    }
}
