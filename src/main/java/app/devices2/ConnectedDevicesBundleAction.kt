/*
 * Turns fragment results, delivered as a request key and a Bundle, into actions on
 * ConnectedDevicesDetailsFragment. Mode 0 asks for a refresh when the bundle flags it. Any other
 * mode reads a conflict-sheet choice and a group id from the bundle. Each of the four choices that
 * match the fragment's localized button labels records an analytics click, shows progress and
 * launches a coroutine on the detail view model. That coroutine reports back through
 * ConnectedDevicesCallback with a code of its own. The codes "1", "2" and "3" only record a
 * dismiss event, and any other choice does nothing.
 */
package app.devices2

import android.os.Bundle
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.homeapp.networkmanagament.devices.fragment.ConnectedDevicesDetailsFragment
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants
import app.connecteddevices.PauseInternetLambda
import app.connecteddevices.RemoveParentalExceptionCoroutine
import app.connecteddevices.ResetParentalControlCoroutine
import app.connecteddevices.UnpauseInternetLambda

/**
 * Only mode 0 has a name; every other mode value is treated as a conflict-sheet result.
 */
private const val REFRESH_DETAILS_REQUEST = 0

/**
 * Handles fragment results delivered to [ConnectedDevicesDetailsFragment].
 */
class ConnectedDevicesBundleAction(
    val fragment: ConnectedDevicesDetailsFragment,
    val mode: Int,
) : (String, Bundle) -> Unit {

    override fun invoke(requestKey: String, bundle: Bundle) {
        val fragment = this.fragment
        when (mode) {
            REFRESH_DETAILS_REQUEST -> {
                fragment.logger.error("ADD_OR_REMOVE_REQUEST")
                // getBoolean defaults to false, so a bundle without this key leaves the screen as
                // it is.
                if (bundle.getBoolean("IsRefreshDetailsScreen")) {
                    fragment.onRefreshRequested()
                }
            }
            else -> {
                // orEmpty turns a missing action into a non-null String for the comparisons below,
                // and a missing group id is passed on as an empty string.
                val action = bundle.getString("conflictSheetAction").orEmpty()
                val groupId = bundle.getString("conflictGroupId").orEmpty()

                when (action) {
                    // Labels come from getString on each call, so the sheet must send back exactly
                    // the localized text the fragment resolves, in the same locale.
                    fragment.getString(R.string.device_group_conflict_button_reset) -> {
                        fragment.analyticsTracker.reportClick(VZAnalyticConstants.Value.ResetParental)
                        // Each conflict choice shows progress before launching its work.
                        fragment.showProgress(null)
                        val viewModel = fragment.deviceDetailsViewModel
                        CommonUtils.launchInLifecycle(
                            viewModel,
                            ResetParentalControlCoroutine(
                                viewModel,
                                groupId,
                                null,
                                ConnectedDevicesCallback(fragment, 4)
                            )
                        )
                    }
                    fragment.getString(R.string.device_group_conflict_button_remove) -> {
                        fragment.analyticsTracker.reportClick(VZAnalyticConstants.Value.RemoveExceptionInParental)
                        fragment.showProgress(null)
                        val viewModel = fragment.deviceDetailsViewModel
                        CommonUtils.launchInLifecycle(
                            viewModel,
                            RemoveParentalExceptionCoroutine(
                                viewModel,
                                groupId,
                                null,
                                ConnectedDevicesCallback(fragment, 5)
                            )
                        )
                    }
                    fragment.getString(R.string.device_group_conflict_button_pause) -> {
                        fragment.analyticsTracker.reportClick(VZAnalyticConstants.Value.ChangePartialToPause)
                        fragment.showProgress(null)
                        val viewModel = fragment.deviceDetailsViewModel
                        CommonUtils.launchInLifecycle(
                            viewModel,
                            PauseInternetLambda(
                                viewModel,
                                groupId,
                                null,
                                ConnectedDevicesCallback(fragment, 6)
                            ))
                    }
                    fragment.getString(R.string.device_group_conflict_button_unpause) -> {
                        fragment.analyticsTracker.reportClick(VZAnalyticConstants.Value.ChangePartialToUnpause)
                        fragment.showProgress(null)
                        val viewModel = fragment.deviceDetailsViewModel
                        CommonUtils.launchInLifecycle(
                            viewModel,
                            UnpauseInternetLambda(
                                viewModel,
                                groupId,
                                null,
                                ConnectedDevicesCallback(fragment, 7)
                            ))
                    }
                    "1" -> {
                        // The plain codes 1, 2 and 3 only log which screen was dismissed (internet
                        // on, internet off or partial), with no progress or view-model work.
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
        }
    }

}
