package app.equipment.ui

import app.dashboard.callbacks.BindingAction
import analytics.PerformanceTracker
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

/**
 * Kind 0 takes a RouterResetResult. Every other kind takes the FactoryResetRouterBinding and shows
 * one outcome banner: 1 restore failure, 2 reset failure, 3 success with credentials, 4 success
 * without, others restore success.
 */
class FactoryResetRouterCallback(val fragment: FactoryResetRouterFragment, val kind: Int) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when(kind) {
            0 -> {
                val it = (it as RouterResetResult)
                when (it.isSuccess) {
                    true -> {
                        // Request type 1100 is the restore-from-backup request
                        if (it.type == 1100) {

                            fragment.showProgress(
                                ProgressConfig(
                                    fragment.getString(R.string.restoring_from_backup),
                                    fragment.getString(R.string.restoring_from_backup_desc),
                                    false,
                                    false,
                                    28
                                )
                            )
                        } else {
                            fragment.showProgress(
                                ProgressConfig(
                                    fragment.getString(R.string.factory_reset_in_progress),
                                    fragment.getString(R.string.factory_reset_in_progress_desc),
                                    false,
                                    false,
                                    28
                                )
                            )
                        }

                        // Success marks the reset as running in three places: the fragment's busy
                        // flag, the persisted "ResetOrRebootRouter" preference, and the router
                        // view model. apply() writes the preference asynchronously.
                        fragment.isBusy = true
                        val editor = fragment.preferences.edit()
                        editor.putBoolean("ResetOrRebootRouter", true)
                        editor.apply()

                        fragment.getRouterViewModel().setResetInProgress(true)
                    }
                    else -> {
                        // Failure clears the busy flag and the persisted preference, re-enables
                        // interaction and cancels the restore timer before choosing a banner.
                        fragment.isBusy = false

                        val editor = fragment.preferences.edit()
                        editor.putBoolean("ResetOrRebootRouter", false)
                        editor.apply()

                        (fragment.requireActivity() as BaseActivity).setInteractionEnabled(true)
                        fragment.restoreTimer.cancel()

                        // The same 1100 test as the success path picks the restore-failure banner
                        // (kind 1) over the factory-reset one (kind 2).
                        if (it.type == 1100) {
                            fragment.withBinding(FactoryResetRouterCallback(fragment, 1))
                        } else {
                            fragment.withBinding(FactoryResetRouterCallback(fragment, 2))
                        }

                        // Progress is hidden on every failure, whichever banner was chosen.
                        fragment.hideProgress()
                    }
                }
            }
            1 -> {
                val binding = it as FactoryResetRouterBinding
                (fragment.logger as TaggedLogger).log("${fragment.logTag} : handleRestoreFromBackupFailure")
                val root = binding.content.root
                val message = fragment.getString(R.string.failed_to_restore_from_backup)
                BaseFragment.showBanner(fragment, root, FailedBannerData(14, null, message, null), false, false, null, 28)
                // Of the two failure kinds, only restore failure runs BindingAction(26) after its
                // banner; kind 2 does not.
                fragment.withBinding(BindingAction(26))
            }
            2 -> {
                val binding = it as FactoryResetRouterBinding
                (fragment.logger as TaggedLogger).log("${fragment.logTag} : handleFactoryResetFailure")
                val root = binding.content.root
                val message = fragment.getString(R.string.failed_to_factory_reset)
                BaseFragment.showBanner(fragment, root, FailedBannerData(14, null, message, null), false, false, null, 28)
            }
            3 -> {
                val binding = it as FactoryResetRouterBinding
                (fragment.logger as TaggedLogger).log("${fragment.logTag} : handleSuccessForFactoryResetWithCredentials()")
                val root = binding.content.root
                val message = fragment.getString(R.string.factory_reset_with_credentials_successful)
                BaseFragment.showBanner(fragment, root, SuccessBannerData(message, null, 6), false, false, null, 28)
                (fragment.analyticsTracker as PerformanceTracker).stopTrace(PerformanceDuration.FactoryReset)
                fragment.withBinding(BindingAction(26))
            }
            4 ->  {
                val binding = it as FactoryResetRouterBinding
                (fragment.logger as TaggedLogger).log("${fragment.logTag} : handleSuccessForFactoryResetWithoutCredentials()")
                val root = binding.content.root
                val message = fragment.getString(R.string.factory_reset_was_successful)
                BaseFragment.showBanner(fragment, root, SuccessBannerData(message, null, 6), false, false, null, 28)
                (fragment.analyticsTracker as PerformanceTracker).stopTrace(PerformanceDuration.FactoryReset)
                fragment.withBinding(BindingAction(26))
            }
            else -> {
                val binding = it as FactoryResetRouterBinding
                (fragment.logger as TaggedLogger).log("${fragment.logTag} : handleSuccessForResetFromBakcup()")
                val root = binding.content.root
                val message = fragment.getString(R.string.settings_successfully_restored)
                BaseFragment.showBanner(fragment, root, SuccessBannerData(message, null, 6), false, false, null, 28)
                (fragment.analyticsTracker as PerformanceTracker).stopTrace(PerformanceDuration.RestoreSettings)
                fragment.withBinding(BindingAction(26))
            }
        }
    }
}
