package app.home

import androidx.viewbinding.ViewBinding
import com.pelvatix.homeapp.common.view.BaseFragment

/**
 * Runs when a fragment's view is destroyed, with the binding made for that view. Kind 1: the base
 * layout's binding; the loading view built on its progress container goes with it. Kind 2: the
 * screen's own binding, handed to the fragment's [BaseFragment.cleanupBinding].
 */
class FragmentBindingCleanup(
    private val kind: Int,
    private val fragment: BaseFragment<*>
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(binding: Any?) {
        when (kind) {
            1 -> fragment.progressController = null
            else -> (fragment as BaseFragment<ViewBinding>).cleanupBinding(binding as ViewBinding?)
        }
    }
}
