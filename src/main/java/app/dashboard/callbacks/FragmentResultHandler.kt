/*
 * Routes fragment-result and tooltip callbacks for several screens through one two-argument
 * handler. The constructor fixes a target fragment, an extra value and a kind, and invoke casts
 * these and its two arguments to the types that kind expects. For the home screen it reads a
 * device-group bottom-sheet action from the result bundle, then starts a pause, unpause or
 * block-all task in the view model's lifecycle, navigates to group detail, or builds a deep-link
 * URI for the pause or downtime screen. The confirmation kinds act only on a positive action,
 * showing progress before asking the view model to remove something. Kind 1 and every kind above 4
 * report a tooltip click.
 */
package app.dashboard.callbacks

import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.View
import app.awareness.ViewBindingFactory
import app.binding.FactoryResetRouterBinding
import app.home.DelayedFlagReset
import app.home.ProgressConfig
import app.home2.CreateParentalControlBlockAllTask
import app.home2.PauseInternetTask
import app.home2.UnpauseInternetTask
import app.altaza.setup.DeviceDataModel
import app.notification.settings.RegisterMobileNumberAction
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.app.dashboard.fragments.HomeFragment
import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.homeapp.common.view.BaseFragment
import com.pelvatix.homeapp.common.view.EquipmentOfflineErrorFragment
import com.pelvatix.homeapp.altaza.settings.view.fragment.SettingsDeviceListFragment
import com.pelvatix.homeapp.altaza.settings.view.fragment.SettingsNotificationFragment
import com.pelvatix.homeapp.altaza.setup.view.fragment.RoomSelectionFragment
import com.pelvatix.homeapp.networkmanagament.devices.model.ParentalControlListItemModel
import com.pelvatix.homeapp.networkmanagament.equipment.fragment.FactoryResetRouterFragment
import com.pelvatix.homeapp.parentalcontrols.DowntimeData
import com.pelvatix.homeapp.parentalcontrols.fragments.DeviceGroupBottomSheet.DeviceGroupBottomSheetAction
import com.pelvatix.vz_common_mw_lib.common.NetworkDeviceCategoryType
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants
import com.pelvatix.vz_common_mw_lib.session.models.bootup.Device
import kotlinx.serialization.json.Json

// Shared two-argument callback; `kind` selects which fragment's result or tooltip handler runs.
class FragmentResultHandler(
    val target: BaseFragment<*>, val extra: Any?, val kind: Int,
) : Function2<Any, Any, Unit> {
    /**
     * Each branch casts target, extra and the arguments to fixed types, so a handler built with a
     * kind that does not match its target fails with ClassCastException when invoked.
     */
    override fun invoke(p1: Any, p2: Any) {
        when (kind) {
            0 -> {
                val self = target as HomeFragment
                val parentalControlListModel = extra as ParentalControlListItemModel
                val requestKey = p1 as String
                val results = p2 as Bundle

                // valueOf throws IllegalArgumentException when the stored name matches no
                // constant, including when the key is absent and the empty-string default is used.
                when (DeviceGroupBottomSheetAction.valueOf(results.getString("bottomSheetAction") ?: "")) {
                    DeviceGroupBottomSheetAction.PAUSE -> {
                        // When the view model has no selected item or node, nothing happens: no
                        // loading indicator and no analytics.
                        self.viewModel.parentalControlListItem?.node?.let { item ->
                            self.showLoading(true)
                            self.analyticsTracker
                                .reportClick(VZAnalyticConstants.Value.DeviceGroupsPauseDeviceGroupButton)
                            val viewModel = self.viewModel
                            // The task is launched through CommonUtils in the view model's scope.
                            // HomeFragmentCallback kind 7 is handed to it, and the unpause and
                            // block-all branches pass kinds 8 and 9.
                            CommonUtils.launchInLifecycle(viewModel) { PauseInternetTask(item.parentalControlId, HomeFragmentCallback(self, 7), viewModel).invoke() }
                        }
                    }

                    DeviceGroupBottomSheetAction.UNPAUSE -> {
                        self.viewModel.parentalControlListItem?.node?.let { item ->
                            self.showLoading(true)
                            self.analyticsTracker
                                .reportClick(VZAnalyticConstants.Value.DeviceGroupsUnpauseDeviceGroupButton)
                            val viewModel = self.viewModel
                            CommonUtils.launchInLifecycle(viewModel) { UnpauseInternetTask(item.parentalControlId, HomeFragmentCallback(self, 8), viewModel).invoke() }
                        }
                    }

                    DeviceGroupBottomSheetAction.TURN_OFF_DOWNTIME -> {
                        // The click is reported before the null check, so it is counted even when
                        // no node is selected, unlike the pause and unpause branches.
                        self.analyticsTracker
                            .reportClick(VZAnalyticConstants.Value.DeviceGroupsTurnDowntimeOffGroupButton)
                        self.viewModel.parentalControlListItem?.node?.let { item ->
                            self.showLoading(true)
                            val viewModel = self.viewModel
                            CommonUtils.launchInLifecycle(viewModel) { CreateParentalControlBlockAllTask(item.parentalControlId, HomeFragmentCallback(self, 9), viewModel).invoke() }
                        }
                    }

                    DeviceGroupBottomSheetAction.DEVICE_GROUP_DETAIL -> {
                        self.analyticsTracker
                            .reportClick(VZAnalyticConstants.Value.DeviceGroupsManageDeviceGroupButton)
                        self.viewModel.parentalControlListItem?.node?.let { item ->
                            item.parentalControlId?.let { id ->
                                ea_2.M(self.requireParentFragment(), ActionHomeToDeviceGroupDetail(id))
                            }
                        }
                    }

                    DeviceGroupBottomSheetAction.ADJUST_PAUSE_SCHEDULE -> {
                        self.analyticsTracker
                            .reportClick(VZAnalyticConstants.Value.DeviceGroupsAdjustPauseTimeDeviceGroupButton)
                        // Unlike the branches above, this reads the group from the model captured
                        // in extra rather than from the view model's current selection.
                        val id = parentalControlListModel.node?.parentalControlId
                        val name = parentalControlListModel.node?.name
                        val uri = Uri.Builder().apply {
                            scheme("vzhome")
                            authority("pause-internet")
                            appendQueryParameter("id", id)
                            appendQueryParameter("groupName", name)
                            // The adjust flag is always the literal string "false" in this branch.
                            appendQueryParameter("adjust", false.toString())
                        }.build()
                        ea_2.K(self, uri, null)
                    }

                    DeviceGroupBottomSheetAction.ADJUST_DOWNTIME_SCHEDULE -> {
                        self.analyticsTracker
                            .reportClick(VZAnalyticConstants.Value.DeviceGroupsTurnDowntimeOffGroupButton)
                        // Both id and name fall back to empty strings, so the downtime URI always
                        // carries non-null query values.
                        val id = parentalControlListModel.node?.parentalControlId ?: ""
                        var name = ""
                        parentalControlListModel.node?.name?.let {
                            name = it
                        }
                        // Only the first time segment is sent. A null or empty list passes null.
                        val scheduleData = DowntimeData.fromTimeSegment(parentalControlListModel.node?.schedule?.timeSegments?.firstOrNull())

                        val uri = Uri.Builder().apply {
                            scheme("vzhome")
                            authority("downtime-internet")
                            appendQueryParameter("id", id)
                            appendQueryParameter("groupName", name)
                            // The schedule travels as a JSON string inside a query parameter and
                            // is encoded by the URI builder.
                            appendQueryParameter("scheduleData", Json.encodeToString(DowntimeData.Companion.serializer(), scheduleData))
                        }.build()
                        ea_2.K(self, uri, null)
                    }
                }
            }

            1 -> {
                val self = target as EquipmentOfflineErrorFragment
                val equipment = extra as Device?
                val anchor = p1 as View
                val display = p2 as Rect

                self.analyticsTracker
                    .reportClick(VZAnalyticConstants.Value.TooltipButton)
                val type = equipment?.deviceType?.categoryType
                    ?: NetworkDeviceCategoryType.ROUTER
                self.withBinding(BindingActionLambda(type, self, display, 4))
            }

            2 -> {
                val self = target as SettingsDeviceListFragment
                val deviceRoom = extra as DeviceDataModel
                val result = p2 as Bundle

                // Any other action value, or a missing "action" key, leaves the device room
                // untouched.
                if (result["action"] == "positive") {
                    self.logger
                        .error("** removeDevice(): ${deviceRoom.locationName} **")
                    // The binding update, the DelayedFlagReset launch and the progress display all
                    // run before the removal request is sent to the view model.
                    self.withBinding(ViewBindingFactory(26))
                    val sharedViewModel = self.getSharedViewModel()
                    CommonUtils.launchInLifecycle(sharedViewModel, DelayedFlagReset(sharedViewModel, true))
                    self.showProgress(null)
                    self.viewModel.removeDeviceRoom(deviceRoom)
                }
            }

            3 -> {
                val self = target as SettingsNotificationFragment
                val phoneNumber = extra as String
                val result = p2 as Bundle

                if (result["action"] == "positive") {
                    // The progress message names the number being removed.
                    self.showProgress(ProgressConfig("", "Removing $phoneNumber"))
                    // The observer is bound to the view's lifecycle owner and is attached before
                    // the removal action is launched.
                    self.viewModel.mobileNumberLiveData.observe(self.viewLifecycleOwner, self.mobileNumberObserver)
                    val viewModel = self.viewModel
                    CommonUtils.launchInLifecycle(viewModel) { RegisterMobileNumberAction(phoneNumber, viewModel).invoke() }
                }
            }

            4 -> {
                val self = target as RoomSelectionFragment
                val deviceRoom = extra as DeviceDataModel
                val result = p2 as Bundle

                if (result["action"] == "positive") {
                    // No progress is shown and no removal is requested unless the dialog returned
                    // "positive".
                    self.showProgress(ProgressConfig("", "Removing ${deviceRoom.friendlyName}"))
                    self.viewModel.removeDeviceRoom(deviceRoom)
                }
            }

            else -> {
                // Every kind outside 0 to 4 lands here, so it must be built only with a
                // FactoryResetRouterFragment target and its binding.
                val self = target as FactoryResetRouterFragment
                val binding = extra as FactoryResetRouterBinding
                val anchor = p1 as View
                val display = p2 as Rect

                self.analyticsTracker
                    .reportClick(VZAnalyticConstants.Value.TooltipButton)
                // The opened state and the tooltip text are announced through the tooltip icon
                // before the tooltip itself is shown at the anchor within the given display
                // rectangle.
                binding.tooltip.iconView
                    .announceForAccessibility("${self.getString(R.string.tooltip_opened)}," + "${self.getString(R.string.factory_reset_tooltip)}")
                self.showToolTip(anchor, display, headerText = self.getString(R.string.factory_reset_tooltip))
            }
        }
    }
}
