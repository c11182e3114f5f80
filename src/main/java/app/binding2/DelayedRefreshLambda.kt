package app.binding2

import com.pelvatix.homeapp.altaza.settings.view.fragment.SettingsSensitivityLevelFragment
import kotlinx.coroutines.delay

/** Hides the fragment's progress indicator after a one-second delay. */
class DelayedRefreshLambda(val fragment: SettingsSensitivityLevelFragment) {
    suspend operator fun invoke() {
        delay(1000)
        fragment.hideProgress()
    }
}
