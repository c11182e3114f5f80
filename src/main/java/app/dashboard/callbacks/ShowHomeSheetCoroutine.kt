package app.dashboard.callbacks

import com.pelvatix.homeapp.app.dashboard.fragments.HomeFragment
import com.pelvatix.homeapp.common.view.navigateSafely

/**
 * Navigates the home fragment with a new ActionRegisterBiometrics through navigateSafely as soon
 * as show runs.
 */
class ShowHomeSheetCoroutine(private val fragment: HomeFragment) {
    suspend fun show() {
        val action = ActionRegisterBiometrics()
        fragment.navigateSafely(action)
    }
}
