package home

import androidx.viewbinding.ViewBinding
import com.pelvatix.homeapp.common.view.BaseFragment

/**
 * A screen of the home-awareness area: its page state is the view model the screen names, and it
 * reads its own headings out for accessibility once its binding is attached.
 */
abstract class HomeBaseFragment<VB : ViewBinding> : BaseFragment<VB>() {

    /** Opens the notifications screen of the area. */
    abstract fun navigateToNotifications()

    /** The view model that stands for this screen's state, or null when it has none. */
    abstract fun getViewModelInstance(): Any?

    /** Announces the screen's headings and main actions to accessibility services. */
    open fun announceAccessibilityText(binding: VB) {
    }

    override fun getPageState(): Any? = getViewModelInstance()

    override fun onBindingAttached(binding: VB) {
        super.onBindingAttached(binding)
        announceAccessibilityText(binding)
    }
}
