package app.home

import androidx.lifecycle.Observer
import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.homeapp.common.view.SessionManagementActivity

/**
 * [Observer] instances for [SessionManagementActivity]'s LiveData. [kind] selects which observer
 * this instance is:
 *
 *   0 = ConsumableEvent: starts observing the session state and detaches the activity from the
 *       app view model's layout LiveData
 *   else = Boolean: opens the account selection or the unsupported device screen
 */
class ViewModelObserver(
    private val owner: SessionManagementActivity,
    private val kind: Int
) : Observer<Any> {
    override fun onChanged(value: Any) {
        when (kind) {
            0 -> {
                owner.observeSessionState()
                // Removes the activity itself as observer, so later layout-name changes no longer
                // reach it after this event.
                owner.appViewModel.iLayoutName.removeObserver(owner)
            }
            else -> {
                // Any kind other than 0 takes this branch, and the value is never read.
                if (CommonUtils.hasAnySelected()) {
                    owner.checkAccountSelection()
                } else {
                    owner.showUnsupportedDeviceScreen()
                }
            }
        }
    }
}
