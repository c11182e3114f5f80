/*
 * Applies the result of a router-settings save to the save screen. Each instance handles one
 * outcome, chosen by caseId: 0 runs the success path and any other value runs the error path. Both
 * paths call fragment.removeObservers and then report through a banner inside the binding. On
 * success, a coroutine in the fragment's lifecycleScope waits and then reloads the settings
 * through RouterSettingsLoader. On error, the switch may be rolled back and the view model's
 * factoryResetInProgress flag is cleared.
 */
package app.equipment.ui

import androidx.core.view.ViewCompat
import androidx.compose.ui.platform.t_2
import androidx.lifecycle.lifecycleScope
import app.binding.SaveRouterSettingsBinding
import app.equipment.router.RouterSettingsLoader
import app.home.FailedBannerData
import app.home.ProgressConfig
import app.home.SuccessBannerData
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.homeapp.networkmanagament.equipment.fragment.SaveRouterSettingsFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

class SaveRouterSettingsCallback(
    private val fragment: SaveRouterSettingsFragment, private val caseId: Int
) : Function1<SaveRouterSettingsBinding, Unit> {

    override fun invoke(p1: SaveRouterSettingsBinding) {

        // Only 0 selects the success path, so every other caseId, including negative ones, is
        // handled as an error.
        when (caseId) {
            /*
       * Success callback for Router Settings API
       * */
            0 -> {
                // process UI Updates
                val binding = p1
                binding.apply {
                    // The progress uses the save_settings text, and this branch never calls
                    // hideProgress.
                    fragment.showProgress(
                        ProgressConfig(
                            fragment.resources.getString(R.string.save_settings)
                        )
                    )
                    fragment.removeObservers()
                    // Reload the router settings after a short delay
                    fragment.lifecycleScope.launch {
                        // 2.seconds converts to 2000 ms. Cancelling the lifecycleScope during the
                        // wait also cancels the delay, so the reload is skipped.
                        delay(2.seconds.inWholeMilliseconds)
                        val viewModel = fragment.viewModel
                        // The loader runs in a second coroutine started through
                        // CommonUtils.launchInLifecycle with the view model, not inside the
                        // lifecycleScope coroutine.
                        CommonUtils.launchInLifecycle(viewModel) {
                            RouterSettingsLoader(viewModel).load()
                        }
                    }

                    // The automatic-settings switch keeps the state that was just saved, and its
                    // accessibility text follows it.
                    val isWPSEnabled = automaticSettingsSwitch.isChecked
                    CommonUtils.setCheckedSilently(
                        automaticSettingsSwitch, isWPSEnabled,
                        fragment.autoSaveListener
                    )
                    // Check WPS State
                    if (isWPSEnabled) {
                        // Only the spoken text changes between the two branches:
                        // save_router_switch_on when checked, save_router_switch_off when not.
                        ViewCompat.setAccessibilityDelegate(
                            automaticSettingsSwitch,
                            t_2(false, fragment.getString(R.string.save_router_switch_on), null)
                        )
                    } else {
                        ViewCompat.setAccessibilityDelegate(
                            automaticSettingsSwitch,
                            t_2(false, fragment.getString(R.string.save_router_switch_off), null)
                        )
                    }
                    fragment.showBanner(
                        binding.banner.root, SuccessBannerData(
                            fragment.getString(R.string.settings_saved_success_message)
                        )
                    )
                }
            }

            /*
      * Error callback for Router Settings API
      * */
            else -> {
                // process UI Updates
                p1.apply {
                    fragment.removeObservers()
                    fragment.showBanner(
                        this.banner.root,
                        FailedBannerData(
                            fragment.getString(R.string.settings_saved_error_message)
                        )
                    )
                    // The switch is rolled back only when a factory reset was in progress, and it
                    // is set to the view model's wpsInProgress value. Otherwise it keeps the
                    // user's choice.
                    if (fragment.viewModel.factoryResetInProgress) {
                        CommonUtils.setCheckedSilently(
                            automaticSettingsSwitch,
                            fragment.viewModel.wpsInProgress, fragment.autoSaveListener
                        )
                    }
                    // The flag is cleared only after it is read above, so swapping these steps
                    // would skip the rollback.
                    fragment.viewModel.factoryResetInProgress = false
                    // The error path hides the progress itself.
                    fragment.hideProgress()
                }
            }
        }
    }
}
