/*
 * Reacts to a router reset or restore-from-backup result on the factory reset screen. Kind 0 takes
 * a RouterResetResult. On success it shows progress, marks the fragment busy, stores
 * ResetOrRebootRouter as true and flags the router view model. On failure it undoes that state and
 * calls itself again through withBinding with kind 1 or 2. The other kinds receive the screen's
 * binding and show a failure or success banner, and the success kinds also stop a performance
 * timer.
 */
package app.equipment.ui

import app.binding2.BindingFactory as BindingAction
import app.binding.FactoryResetRouterBinding
import app.equipment.router.RouterResetResult
import app.home.BaseActivity
import app.home.FailedBannerData
import app.home.ProgressConfig
import app.home.SuccessBannerData
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.view.BaseFragment
import com.pelvatix.homeapp.networkmanagament.equipment.fragment.FactoryResetRouterFragment
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants.PerformanceDuration
import logging.TaggedLogger

class FactoryResetRouterCallback(val fragment: FactoryResetRouterFragment, val kind: Int) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when(kind) {
            0 -> {
                // The cast throws ClassCastException if kind 0 is invoked with anything other than
                // a RouterResetResult.
                val it = (it as RouterResetResult)
                when (it.isSuccess) {
                    true -> {
                        // Request type 1100 is the restore-from-backup request
                        if (it.type == 1100) {

                            // Both progress configs pass the same three false flags; only the
                            // title and description strings depend on the request type.
                            fragment.showProgress(
                                ProgressConfig(
                                    fragment.getString(R.string.restoring_from_backup),
                                    fragment.getString(R.string.restoring_from_backup_desc),
                                    false,
                                    false,
                                    false
                                )
                            )
                        } else {
                            fragment.showProgress(
                                ProgressConfig(
                                    fragment.getString(R.string.factory_reset_in_progress),
                                    fragment.getString(R.string.factory_reset_in_progress_desc),
                                    false,
                                    false,
                                    false
                                )
                            )
                        }

                        // The busy flag and the ResetOrRebootRouter preference are set here and
                        // cleared together in the failure branch, so the two always move in step.
                        fragment.isBusy = true
                        val editor = fragment.preferences.edit()
                        editor.putBoolean("ResetOrRebootRouter", true)
                        editor.apply()

                        fragment.getRouterViewModelInstance().setResetInProgress(true)
                    }
                    else -> {
                        // Failure clears the busy flag and the persisted preference, re-enables
                        // interaction and lets back presses through again before choosing a banner.
                        fragment.isBusy = false

                        val editor = fragment.preferences.edit()
                        editor.putBoolean("ResetOrRebootRouter", false)
                        editor.apply()

                        (fragment.requireActivity() as BaseActivity).setInteractionEnabled(true)
                        // The fragment's bleDevice is released on failure only; the success branch
                        // leaves it alone.
                        fragment.bleDevice.release()

                        // Example: a failed result with type 1100 goes to kind 1 (the restore
                        // failure banner), and any other type goes to kind 2 (the factory reset
                        // failure banner).
                        if (it.type == 1100) {
                            fragment.withBinding(FactoryResetRouterCallback(fragment, 1))
                        } else {
                            fragment.withBinding(FactoryResetRouterCallback(fragment, 2))
                        }

                        // Progress is hidden only on failure, after the banner callback is handed
                        // over; on success it stays visible.
                        fragment.hideProgress()
                    }
                }
            }
            1 -> {
                // Kinds 1 onward expect the screen's binding as their argument, which is how they
                // are used when passed to withBinding.
                val binding = it as FactoryResetRouterBinding
                (fragment.logger as TaggedLogger).log("${fragment.logTag} : handleRestoreFromBackupFailure")
                val root = binding.banner.root
                val message = fragment.getString(R.string.failed_to_restore_from_backup)
                fragment.showBanner(root, FailedBannerData(message))
                // A failed restore runs the same follow-up binding action as the success kinds; a
                // failed factory reset in kind 2 does not.
                fragment.withBinding(BindingAction(26))
            }
            2 -> {
                val binding = it as FactoryResetRouterBinding
                (fragment.logger as TaggedLogger).log("${fragment.logTag} : handleFactoryResetFailure")
                val root = binding.banner.root
                val message = fragment.getString(R.string.failed_to_factory_reset)
                fragment.showBanner(root, FailedBannerData(message))
            }
            3 -> {
                val binding = it as FactoryResetRouterBinding
                (fragment.logger as TaggedLogger).log("${fragment.logTag} : handleSuccessForFactoryResetWithCredentials()")
                val root = binding.banner.root
                val message = fragment.getString(R.string.factory_reset_with_credentials_successful)
                fragment.showBanner(root, SuccessBannerData(message))
                // Factory reset successes, with or without credentials, stop the FactoryReset
                // timer; the restore success in the else branch stops RestoreSettings instead.
                fragment.analyticsTracker.stopPerformanceTimer(PerformanceDuration.FactoryReset)
                fragment.withBinding(BindingAction(26))
            }
            4 ->  {
                val binding = it as FactoryResetRouterBinding
                (fragment.logger as TaggedLogger).log("${fragment.logTag} : handleSuccessForFactoryResetWithoutCredentials()")
                val root = binding.banner.root
                val message = fragment.getString(R.string.factory_reset_was_successful)
                fragment.showBanner(root, SuccessBannerData(message))
                fragment.analyticsTracker.stopPerformanceTimer(PerformanceDuration.FactoryReset)
                fragment.withBinding(BindingAction(26))
            }
            else -> {
                // Any kind other than 0 to 4 is treated as a successful restore from backup.
                val binding = it as FactoryResetRouterBinding
                (fragment.logger as TaggedLogger).log("${fragment.logTag} : handleSuccessForResetFromBakcup()")
                val root = binding.banner.root
                val message = fragment.getString(R.string.settings_successfully_restored)
                fragment.showBanner(root, SuccessBannerData(message))
                fragment.analyticsTracker.stopPerformanceTimer(PerformanceDuration.RestoreSettings)
                fragment.withBinding(BindingAction(26))
            }
        }
    }
}
