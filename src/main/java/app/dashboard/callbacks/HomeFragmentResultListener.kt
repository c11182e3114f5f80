/*
 * Handles fragment results delivered to HomeFragment, choosing how to read the bundle from the
 * type given at construction: 0 reads a device group conflict sheet result, and any other value
 * reads a Wi-Fi backup confirmation sheet result. Conflict actions that change the group show
 * progress, record a click and launch a task on homeViewModel with a HomeFragmentCallback. Dismiss
 * actions only record a click. Session actions show full-screen progress, save the request type on
 * the view model and launch UpdateTelviLiaSessionTask, while cancel only records a click. The
 * requestKey argument is never read, so routing depends only on type.
 */
package app.dashboard.callbacks

import android.os.Bundle
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.app.dashboard.fragments.HomeFragment
import com.pelvatix.homeapp.app.dashboard.fragments.TelviLiaConfirmationBottomSheetFragment.TelviLiaBottomSheetAction
import app.home2.HomeViewModel
import app.home.ProgressConfig
import app.home2.CreateBlockAllScheduleCoroutine
import app.home2.CreateParentalControlEmptyListTask
import app.home2.PauseInternetTask
import app.home2.UnpauseInternetTask
import app.home2.UpdateTelviLiaSessionTask
import com.pelvatix.homeapp.common.utils.launchInLifecycle
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants
import com.pelvatix.vz_crsp_sdk_lib.telvilia.model.SessionRequestStatus

class HomeFragmentResultListener(private val fragment: HomeFragment, private val type: Int) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        when (type) {
            // Result of the device group conflict sheet
            0 -> {
                // A missing action or group id becomes an empty string rather than null, so the
                // task constructors below always receive a non-null group id.
                val conflictButtonType = bundle.getString("conflictSheetAction") ?: ""
                val groupId = bundle.getString("conflictGroupId") ?: ""

                // Actions are compared against localized string resources, so the sender must put
                // the same resource text under conflictSheetAction. The branches are tried in
                // order, and an action matching none of them does nothing.
                when (conflictButtonType) {
                    fragment.getString(R.string.device_group_conflict_button_reset) -> {
                        fragment.analyticsTracker.reportClick(VZAnalyticConstants.Value.ResetParental)
                        fragment.showProgress(null)
                        // Unlike the three branches below, the block-all coroutine object is
                        // passed to launchInLifecycle directly instead of being invoked inside a
                        // lambda.
                        fragment.homeViewModel.launchInLifecycle(
                            CreateBlockAllScheduleCoroutine(
                                groupId,
                                HomeFragmentCallback(fragment, 3),
                                fragment.homeViewModel,
                                null
                            )
                        )
                    }

                    fragment.getString(R.string.device_group_conflict_button_remove) -> {
                        fragment.analyticsTracker.reportClick(VZAnalyticConstants.Value.RemoveExceptionInParental)
                        fragment.showProgress(null)
                        fragment.homeViewModel.launchInLifecycle {
                            // Each conflict action passes its own code, 3, 4, 5 or 6, to
                            // HomeFragmentCallback together with the same fragment.
                            CreateParentalControlEmptyListTask(groupId, HomeFragmentCallback(fragment, 4), fragment.homeViewModel).invoke()
                        }
                    }

                    fragment.getString(R.string.device_group_conflict_button_pause) -> {
                        fragment.analyticsTracker.reportClick(VZAnalyticConstants.Value.ChangePartialToPause)
                        fragment.showProgress(null)
                        fragment.homeViewModel.launchInLifecycle {
                            PauseInternetTask(groupId, HomeFragmentCallback(fragment, 5), fragment.homeViewModel).invoke()
                        }
                    }

                    fragment.getString(R.string.device_group_conflict_button_unpause) -> {
                        fragment.analyticsTracker.reportClick(VZAnalyticConstants.Value.ChangePartialToUnpause)
                        fragment.showProgress(null)
                        fragment.homeViewModel.launchInLifecycle {
                            UnpauseInternetTask(groupId, HomeFragmentCallback(fragment, 6), fragment.homeViewModel).invoke()
                        }
                    }

                    "1" -> {
                        // The literal codes 1, 2 and 3 mark the dismissal of the internet-on,
                        // internet-off and partial screens; they report a click and launch
                        // nothing.
                        fragment.analyticsTracker.reportClick(VZAnalyticConstants.Value.DismissInternetONScreen)
                    }

                    "2" -> {
                        fragment.analyticsTracker.reportClick(VZAnalyticConstants.Value.DismissInternetOFFScreen)
                    }

                    "3" -> {
                        fragment.analyticsTracker.reportClick(VZAnalyticConstants.Value.DismissPartialScreen)
                    }
                }
            }
            // Result of the Wi-Fi backup confirmation sheet
            else -> {
                // Only this branch reads wb_bottomSheetAction; the conflict keys are ignored here.
                val telviLiaBottomSheetAction = bundle.getString("wb_bottomSheetAction")
                // The sender must put an exact TelviLiaBottomSheetAction constant name under
                // this key. valueOf throws IllegalArgumentException for a missing or unknown name.
                when (TelviLiaBottomSheetAction.valueOf(telviLiaBottomSheetAction ?: "")) {
                    // Progress is shown and the request type is saved before the session task is
                    // launched, so the view model already holds StartSession when
                    // UpdateTelviLiaSessionTask begins.
                    TelviLiaBottomSheetAction.START_SESSION -> {
                        fragment.showFullProgress(
                            ProgressConfig(
                                fragment.getString(R.string.wb_starting_session),
                                fragment.getString(R.string.wb_progress_desc)
                            )
                        )
                        fragment.analyticsTracker.reportClick(VZAnalyticConstants.Value.TelviLiaStartSessionButton)
                        fragment.homeViewModel.saveTelviLiaRequestType(HomeViewModel.TelviLiaRequestType.StartSession)
                        fragment.homeViewModel.launchInLifecycle {
                            UpdateTelviLiaSessionTask(SessionRequestStatus.START_SESSION, fragment.homeViewModel).invoke()
                        }
                    }
                    // Mirrors the start branch with the extending-session text, the ExtendSession
                    // request type and the EXTEND_SESSION status.
                    TelviLiaBottomSheetAction.EXTEND_SESSION -> {
                        fragment.showFullProgress(
                            ProgressConfig(
                                fragment.getString(R.string.wb_extending_session),
                                fragment.getString(R.string.wb_progress_desc)
                            )
                        )
                        fragment.analyticsTracker.reportClick(VZAnalyticConstants.Value.TelviLiaExtendSessionButton)
                        fragment.homeViewModel.saveTelviLiaRequestType(HomeViewModel.TelviLiaRequestType.ExtendSession)
                        fragment.homeViewModel.launchInLifecycle {
                            UpdateTelviLiaSessionTask(SessionRequestStatus.EXTEND_SESSION, fragment.homeViewModel).invoke()
                        }
                    }
                    // Cancel shows no progress and leaves the saved request type unchanged.
                    TelviLiaBottomSheetAction.CANCEL -> {
                        fragment.analyticsTracker.reportClick(VZAnalyticConstants.Value.CancelButton)
                    }
                }
            }
        }
    }
}
