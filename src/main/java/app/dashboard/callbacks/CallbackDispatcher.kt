/*
 * Routes callbacks from many listener interfaces through one class: each callback casts [target]
 * to the screen type that [kind] selects and acts on that screen, its view model or its binding.
 * The kind must match the target's real type, or the cast throws ClassCastException. onRefresh,
 * onComplete, onToggle and onFailure never read kind and cast target to one fixed type. kind and
 * target are the only state and neither changes after construction, so a single instance always
 * serves one screen in one role.
 */
package app.dashboard.callbacks

import activityresult.ResultCallback
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.camera.core.ImageProxy as y0_2
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.FragmentResultListener
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.ReportBugBinding
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.google.android.gms.tasks.Task
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.app.dashboard.fragments.ReportBugFragment
import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.homeapp.common.utils.ToggleListener
import com.pelvatix.homeapp.common.view.BaseFragment
import app.home.BaseActivity
import app.home.ProgressConfig
import com.pelvatix.homeapp.altaza.activitydashboard.view.fragment.AltaZaDashboardFragment
import com.pelvatix.homeapp.altaza.settings.notification.NotificationLandingFragment
import com.pelvatix.homeapp.altaza.settings.view.fragment.SettingsSensitivityLevelFragment
import com.pelvatix.homeapp.altaza.setup.view.fragment.SensitivityLevelFragment
import com.pelvatix.homeapp.networkmanagament.devices.fragment.ConnectedDevicesDetailsFragment
import com.pelvatix.homeapp.networkmanagament.devices.fragment.ConnectedDevicesFragment
import com.pelvatix.homeapp.networkmanagament.devices.fragment.DeviceDetailsUpdateDialogFragment
import com.pelvatix.homeapp.networkmanagament.devices.fragment.DevicesSearchFragment
import com.pelvatix.homeapp.networkmanagament.equipment.fragment.FactoryResetRouterFragment
import com.pelvatix.homeapp.networkmanagament.equipment.fragment.RouterEquipmentPageFragment
import com.pelvatix.homeapp.networkmanagament.wifi.view.fragments.NetworksFragment
import com.pelvatix.homeapp.parentalcontrols.fragments.PhotoUploadOptionsFragment
import com.pelvatix.homeapp.servicesummery.TalreNixFragment
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.DeviceDetails
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.FormattedBackUpFileInfo
import com.pelvatix.vz_crsp_sdk_lib.model.ResetType
import com.cybemex.dione.FrameAnalyzer
import com.cybemex.dione.GatewayFinder
import app.devices.DeviceDetailsCallback
import app.devices2.ActionConnectedDevicesToDetails
import app.devices2.ActionDevicesSearchToConnectedDevicesDetails
import app.devices2.DevicesSearchAction
import app.onboarding.MixedListAdapter
import app.parentalcontrols.ui.ParentalControlStateInstance
import picker.PickerResultListener
import app.equipment.router.restoreRouterSettingsLambda
import app.equipment.router.RouterResetCollector
import app.tabs.TabConfigurator
import com.google.android.material.tabs.TabLayout.Tab as TabEntry
import app.exception.FailureListener
import tasks.TaskCompleteListener
import analytics.ScreenActionTracker as ScreenTracker
import app.usage.model.DataUsageTab
import app.wifi.NetworkTab
import java.util.Locale

/**
 * Shared callback for several screens; [kind] selects the behaviour and [target] is the object it acts on.
 */
class CallbackDispatcher(
    val kind: Int,
    val target: Any
) : ResultCallback, PickerResultListener, TabConfigurator,
    FragmentResultListener, DeviceDetailsCallback, ToggleListener, TaskCompleteListener, FailureListener,
    SwipeRefreshLayout.OnRefreshListener {

    /** Kind 1: a pull on a screen's refresh layout asks the screen to load its data again. */
    override fun onRefresh() {
        (target as BaseFragment<*>).onRefreshRequested()
    }

    /**
     * Kind 7 handles a tap on a device in the connected devices list and any other kind handles
     * one in device search. Both paths call ea_2.M with the fragment and an action that carries
     * the device's MAC as a string plus false.
     */
    override fun onDeviceDetails(details: DeviceDetails) {
        when (kind) {
            7 -> {
                // Only this path reports an analytics click, and it does so before ea_2.M is
                // called.
                val fragment = target as ConnectedDevicesFragment
                (fragment.performanceTimer as ScreenTracker).reportClick(
                    VZAnalyticConstants.Value.DeviceDetailsButton
                )
                ea_2.M(
                    fragment,
                    ActionConnectedDevicesToDetails(
                        details.mac.toString(),
                        false
                    )
                )
            }
            else -> {
                val fragment = target as DevicesSearchFragment
                // The search screen passes a DevicesSearchAction to withBinding before the same
                // ea_2.M call, this time with the search-to-details action.
                fragment.withBinding(DevicesSearchAction(fragment, null, 0))
                ea_2.M(
                    fragment,
                    ActionDevicesSearchToConnectedDevicesDetails(
                        details.mac.toString(),
                        false
                    )
                )
            }
        }
    }

    /**
     * Sets each tab's label from the page behind that position, so the labels follow the adapter's
     * order rather than a fixed list.
     */
    override fun configureTab(
        tab: TabEntry,
        position: Int
    ) {
        when (kind) {
            2 -> {
                val fragment = target as AltaZaDashboardFragment
                // pageTypeAt maps 0, 1 and 2 to their labels, and any other value falls back to
                // "Activity": a page type of 7 is labelled "Activity".
                tab.setText(
                    when (fragment.tabAdapter.pageTypeAt(position)) {
                        0 -> "Activity"
                        1 -> "History"
                        2 -> "Settings"
                        else -> "Activity"
                    }
                )
            }

            12 -> {
                val fragment = target as NetworksFragment
                // If the adapter is null, the let yields null and the tab's text is cleared rather
                // than left unchanged.
                tab.setText(
                    fragment.adapter?.let { (it.getItem(position) as NetworkTab).networkType.displayName() }
                )
            }
            else -> {
                val fragment = target as TalreNixFragment
                // The label is the tab type's name, taken from getItems() by position, and it is
                // cleared if there is no tabs adapter.
                tab.setText(
                    fragment.getTabsAdapter()?.let { (it.getItems()[position] as DataUsageTab).tabType.name }
                )
            }
        }
    }

    /**
     * The payload depends on kind: a list of picked image Uris for kind 0, and for every other
     * kind a Boolean saying whether the requested permission was granted.
     */
    override fun onResult(selectedImages: Any?) {
        when (kind) {
            0 -> {
                val fragment = target as ReportBugFragment
                @Suppress("UNCHECKED_CAST")
                val selectedUris = selectedImages as List<Uri>
                // Caps the report at five images: with 3 already selected and 4 picked,
                // remainingSlots is 2 and only the first two picks are added.
                val remainingSlots = 5 - fragment.getViewModel().selectedImages.size
                val imagesToAdd = selectedUris.take(remainingSlots)
                fragment.getViewModel().selectedImages.addAll(imagesToAdd)

                // adapter is lateinit and only created on the first pick
                val existingAdapter = try {
                    fragment.imageAdapter
                } catch (e: UninitializedPropertyAccessException) {
                    null
                }
                // An adapter that already exists is just told to redraw after the list grew.
                if (existingAdapter != null)
                    existingAdapter.notifyDataSetChanged()
                else {
                    fragment.imageAdapter =
                        MixedListAdapter(
                            1,
                            fragment.getViewModel().selectedImages
                        )

                    // withBinding(null) may yield no binding, in which case the new adapter is
                    // stored on the fragment but not attached to a view.
                    val binding = fragment.withBinding(null) as ReportBugBinding?
                    binding?.recyclerview?.adapter = fragment.imageAdapter
                }
            }

            3 -> {
                val fragment = target as NotificationLandingFragment
                val granted = selectedImages as Boolean
                if (granted)
                    Toast.makeText(
                        fragment.requireContext(),
                        "Notifications enabled",
                        Toast.LENGTH_SHORT
                    ).show()
                // Whether or not permission was granted, the screen records whether the app's
                // notifications are now enabled.
                val helper = NotificationManagerCompat.from(fragment.requireContext())
                fragment.isHandled = helper.areNotificationsEnabled()
            }

            4 -> {
                // Kinds 4 and 5 only confirm a grant with a toast, and a denial leaves the screen
                // as it is.
                val fragment = target as SettingsSensitivityLevelFragment
                val granted = selectedImages as Boolean
                if (granted)
                    Toast.makeText(
                        fragment.requireContext(),
                        "Notifications enabled",
                        Toast.LENGTH_SHORT
                    ).show()
            }

            5 -> {
                val fragment = target as SensitivityLevelFragment
                val granted = selectedImages as Boolean
                if (granted) {
                    Toast.makeText(
                        fragment.requireContext(),
                        "Notifications enabled",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            else -> {
                val fragment = target as PhotoUploadOptionsFragment
                val granted = selectedImages as Boolean
                // On a grant the photo upload state becomes the scheduled state and the dialog is
                // removed at once with dismissNow.
                if (granted) {
                    fragment.viewModel.setPhotoUploadState(ParentalControlStateInstance.scheduledState)
                    fragment.dismissNow()
                } else if (fragment.isNegative) {
                    fragment.viewModel.negativeSelection.update(fragment.negativeValue)
                    fragment.dismiss()
                }
            }
        }
    }

    /**
     * Kind 6 handles the device update confirmation, kind 10 handles the router reset
     * confirmation, and any other kind copies the LED setting into the router equipment page.
     */
    override fun onFragmentResult(
        requestKey: String,
        result: Bundle
    ) {
        when (kind) {
            6 -> {
                val fragment = target as ConnectedDevicesDetailsFragment
                // Bundle.get returns Any?, so only a value equal to the string "positive"
                // continues. A missing key or any other answer does nothing.
                if (result.get("action") == "positive") {
                    fragment.showProgress(null)
                    // The observer is attached before setDeviceFlag is sent, so networkObserver2
                    // receives the update's result. It is tied to viewLifecycleOwner and ends when
                    // the view is destroyed.
                    fragment.networkViewModel.deviceUpdateResultLive.observe(
                        fragment.viewLifecycleOwner,
                        fragment.networkObserver2
                    )
                    fragment.networkViewModel.setDeviceFlag(
                        fragment.navArgs.deviceMacId,
                        "true"
                    )
                }
            }

            10 -> {
                val fragment = target as FactoryResetRouterFragment
                if (result.get("action") == "positive") {
                    ScreenTracker(
                        VZAnalyticConstants.ScreenName.ConfirmationRestoreResetSettings.value,
                        "Screen"
                    ).reportClick(VZAnalyticConstants.Value.ContinueButton)
                    // toString means an Int extra 0 and a String "0" both become "0". A missing
                    // key becomes "null", which matches no branch below.
                    val resetType = result.get("resetType").toString()
                    fragment.getViewModel().lastMessage = resetType
                    // This progress message stays only when no branch below matches. Each matching
                    // branch replaces it with its own progress message.
                    fragment.showProgress(
                        ProgressConfig(
                            fragment.getString(R.string.save_settings)
                        )
                    )
                    // Reset types are compared as their ordinal written as a string, so the sender
                    // must put the ordinal, not the enum name, under "resetType".
                    if (resetType == ResetType.FactoryResetAllSettings.ordinal.toString()) {
                        fragment.showProgress(
                            ProgressConfig(
                                fragment.getString(R.string.factory_reset_in_progress),
                                fragment.getString(R.string.factory_reset_in_progress_desc)
                            )
                        )
                        (fragment.performanceTimer as ScreenTracker).stopPerformanceTimer(
                            VZAnalyticConstants.PerformanceDuration.FactoryReset
                        )
                        CommonUtils.launchInLifecycle(
                            fragment.getViewModel(),
                            { RouterResetCollector(fragment.getViewModel(), ResetType.FactoryResetAllSettings).collect() }
                        )
                    } else if (resetType ==
                        ResetType.FactoryResetKeepCredentials.ordinal.toString()
                    ) {
                        fragment.showProgress(
                            ProgressConfig(
                                fragment.getString(R.string.factory_reset_in_progress),
                                fragment.getString(R.string.factory_reset_in_progress_desc)
                            )
                        )
                        (fragment.performanceTimer as ScreenTracker).stopPerformanceTimer(
                            VZAnalyticConstants.PerformanceDuration.FactoryReset
                        )
                        CommonUtils.launchInLifecycle(
                            fragment.getViewModel(),
                            { RouterResetCollector(fragment.getViewModel(), ResetType.FactoryResetKeepCredentials).collect() }
                        )
                    } else if (resetType == "1100") {
                        fragment.showProgress(
                            ProgressConfig(
                                fragment.getString(R.string.restoring_from_backup),
                                fragment.getString(R.string.restoring_from_backup_desc)
                            )
                        )
                        val fileName = fragment.getViewModel().routerId.toString()
                        @Suppress("UNCHECKED_CAST")
                        val backupFiles =
                            (fragment.getViewModel().resetResult.value as ConsumableEvent<*>?)
                                ?.content as Map<String, FormattedBackUpFileInfo>?
                        // backup file names are matched case-insensitively
                        val backupInfo = backupFiles
                            ?.mapKeys { it.key.lowercase(Locale.ROOT) }
                            ?.get(fileName.lowercase(Locale.ROOT))
                        // The restore is launched only when a backup entry exists for this router
                        // and that entry has a file name; otherwise only the progress message is
                        // shown.
                        if (backupInfo != null && backupInfo.file.fileName != null) {
                            (fragment.performanceTimer as ScreenTracker).stopPerformanceTimer(
                                VZAnalyticConstants.PerformanceDuration.RestoreSettings
                            )
                            CommonUtils.launchInLifecycle(
                                fragment.getViewModel(),
                                fragment.getViewModel().restoreRouterSettingsLambda(backupInfo)
                            )
                        }
                    }
                    // Runs for every positive answer, whatever the reset type. Back is disabled
                    // and permissionLauncher is registered as a back callback for as long as the
                    // fragment's view lives.
                    val activity = fragment.requireActivity() as BaseActivity
                    activity.setBackEnabled(false)
                    activity.onBackPressedDispatcher
                        .addCallback(fragment.viewLifecycleOwner, fragment.permissionLauncher)
                }
            }

            else -> {
                val fragment = target as RouterEquipmentPageFragment
                // getString gives null when "led" is absent. This path runs for any request key
                // and does not check for a "positive" action.
                fragment.ledStatus = result.getString(
                    "led"
                )
            }
        }
    }

    /**
     * Hands the target, as y0_2, and the finished task to FrameAnalyzer.closeImageAfterTask,
     * whatever the task's outcome.
     */
    override fun onComplete(task: Task<Any?>) {
        FrameAnalyzer.closeImageAfterTask(
            target as y0_2,
            task
        )
    }

    /**
     * A checked toggle hides the screenshot label and an unchecked one shows it. With no binding,
     * nothing changes.
     */
    override fun onToggle(isChecked: Boolean) {
        val fragment = target as DeviceDetailsUpdateDialogFragment
        if (isChecked)
            fragment.binding?.screenshotLabelView
                ?.visibility = View.GONE
        else
            fragment.binding?.screenshotLabelView
                ?.visibility = View.VISIBLE
    }

    /**
     * Passes the failure to GatewayFinder.onSearchFailed with the target as the finder that
     * failed.
     */
    override fun onFailure(e: Exception) {
        GatewayFinder.onSearchFailed(
            target as GatewayFinder,
            e
        )
    }
}
