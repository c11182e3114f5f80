/*
 * ClickDispatcher is one View.OnClickListener shared by many unrelated screens: sign-up, token
 * deregistration, multi-address homes, developer options, banners, awareness dashboards, settings,
 * room selection, supported devices, parental controls, device details, technical info, Wi-Fi
 * sharing and downtime days. Each instance carries three untyped slots (target, argument, extra)
 * and a caseIndex, and onClick picks a branch by caseIndex, casts the slots to the types that
 * branch expects and runs that screen's click handling. Whoever creates an instance must pair the
 * index with objects of matching types, because a mismatch only surfaces as a ClassCastException
 * when the view is clicked. Case 17 builds another ClickDispatcher with index 18, which lands in
 * the else branch, so that branch's casts are bound to what case 17 passes.
 */
package com.dorrotro.android.client.appsdk.adaptive.signup

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView

import app.awareness.ActivityDashboardAdapter
import app.awareness.AwarenessHistoryViewHolder
import app.awareness.AltaZaActivityViewHolder
import app.awareness.MenuItemViewHolder
import app.awareness.MenuItemsAdapter

import app.altaza.ActivityState

import app.home.BannerData2

import binding.DeviceGroupDetailBinding
import app.binding.DeveloperOptionsBinding
import app.binding.DeviceDetailsUpdateDialogBinding as DeviceDetailsUpdateBinding
import app.binding.DataUsageBarChartBinding as MultiAddressItemBinding
import app.binding.SettingsNotificationBinding

import app.dashboard.callbacks.ActionDeviceGroupBottomSheet
import app.dashboard.callbacks.DialogDismissClickListener
import app.dashboard.callbacks.FragmentResultHandler
import callbacks.ZipCodeUpdateHandler

import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.google.android.gms.internal.mlkit_vision_barcode.h1_2
import com.dorrotro.android.client.appsdk_plus.NetworkConnection
import com.dorrotro.android.client.utils.ActivityProxy
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.app.appstart.multiaddress.MultiAddressHomeNameUpdateDialogFragment
import com.pelvatix.homeapp.app.appstart.multiaddress.MultiAddressListDialogFragment
import com.pelvatix.homeapp.app.appstart.multiaddress.MultiAddressListFragment
import com.pelvatix.homeapp.app.dashboard.fragments.DeveloperOptionsFragment
import com.pelvatix.homeapp.app.dashboard.fragments.HomeFragment
import com.pelvatix.homeapp.common.utils.CommonUtils as AppUtils2
import com.pelvatix.homeapp.common.utils.Constants
import com.pelvatix.homeapp.common.utils.ConfigUtil as FeatureUtils
import com.pelvatix.homeapp.common.utils.PrimaryButton
import com.pelvatix.homeapp.common.view.BaseFragment
import com.pelvatix.homeapp.altaza.settings.view.fragment.SettingsNotificationFragment
import com.pelvatix.homeapp.networkmanagament.devices.adapter.ParentalControlAdapter
import com.pelvatix.homeapp.networkmanagament.devices.fragment.DeviceDetailsUpdateDialogFragment
import com.pelvatix.homeapp.networkmanagament.devices.fragment.TechnicalInformationBottomSheet
import com.pelvatix.homeapp.networkmanagament.devices.model.ParentalControlListItemModel
import com.pelvatix.homeapp.parentalcontrols.DowntimeDaysSelectionView
import com.pelvatix.homeapp.parentalcontrols.fragments.AddOrRemoveFragment
import com.pelvatix.homeapp.parentalcontrols.fragments.DeviceGroupDetailFragment
import com.pelvatix.homeapp.parentalcontrols.fragments.DowntimeFragment
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants
import com.pelvatix.vz_common_mw_lib.rating.RatingActions
import com.pelvatix.vz_common_mw_lib.session.models.bootup.Device
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.request.DeviceUpdateRequest
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.request.UpdateDeviceDetails
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.MenuItem
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.UserCompatibleDevice
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.ParentalControlDetailsResponse

import app.registration.AppState
import app.registration.DeleteRegistrationTask
import app.registration.RegistrationViewModel
import app.registration.TokenDeregistrationFragment

import app.connecteddevices.UpdateDeviceCoroutine

import app.parentalcontrol2.pauseInternetCoroutine
import app.parentalcontrol2.unpauseInternetCoroutine

import app.devices.ParentalControlGroupAdapter

import app.altaza.setup.DeviceDataModel

import app.tasks.ActiveDialog

import app.devices3.RoomDialogActions
import app.devices3.RouterCardAdapter

import java.util.Locale

import kotlin.jvm.functions.Function0

import app.binding2.DispatchClickListener

import androidx.navigation.ActionOnlyNavDirections as RouteActionStub

import org.json.JSONObject

import app.parentalcontrols.ui.DeviceGroupToPauseInternetArgs
import app.parentalcontrols.ui.DowntimeCallbacks

import app.rating.RatingActionReporter

import app.devices.rooms.PredefinedRoomViewHolder
import app.devices.rooms.RoomSelectionAdapter
import app.devices.rooms.StaticItemViewHolder
import app.devices.rooms.SupportedDevicesAdapter

import ui.tasks.DispatchRunnable

import com.google.android.material.bottomsheet.BottomSheetDialog as SheetDialog
import app.views.SignUpFormDialogBinding as SignUpFormBinding
import com.dorrotro.android.client.appsdk.adaptive.signup.`SignUpController$SignUpLabel` as SignUpLabel

import app.wifi2.WifiDetailsPresenter

import app.wifi.ShareWifiTab

/**
 * The three slots and the index are immutable vals fixed at construction. Indices 0 to 17 have
 * their own branches, and every other value, including 18 and negative numbers, runs the else
 * branch.
 */
class ClickDispatcher(val target: Any?, val argument: Any?, val extra: Any?, val caseIndex: Int) : View.OnClickListener {

    /**
     * Takes extra before argument and swaps them back into primary-constructor order, so callers
     * pass the ActiveDialog third. Indices 1 and 2 match this shape: target
     * TokenDeregistrationFragment, argument ActiveDialog, and extra a View for 1 or a JSONObject
     * for 2.
     */
    constructor(target: TokenDeregistrationFragment, extra: Any?, argument: ActiveDialog, caseIndex: Int) :
        this(target, argument, extra, caseIndex)

    /**
     * The clicked view is only read in case 10, to hide the keyboard, and in case 16, to find its
     * position among the day views. Every other branch works from the three slots alone.
     */
    override fun onClick(view: View) {
        when (caseIndex) {
            0 ->
                run {
                    // Each bare `as` statement checks the type and smart-casts the property for
                    // the rest of the block. This works because the slots are final vals of this
                    // class.
                    target as SignUpFragment
                    argument as ActiveDialog
                    extra as SignUpFormBinding
                    argument.dismiss()
                    // Clearing first means a label that is now disabled cannot keep a value from
                    // an earlier submit.
                    target.fieldValues.clear()
                    // Only enabled labels are written, keyed by the enum constant's name. The
                    // phone number is stored exactly as typed, while the other three fields are
                    // trimmed.
                    for (label in SignUpLabel.values()) {
                        if (label.isEnabled) {
                            when (label) {
                                SignUpLabel.FULL_NAME ->
                                    target.fieldValues[label.name] = extra.inputFullName.text.toString().trim()
                                SignUpLabel.USER_NAME ->
                                    target.fieldValues[label.name] = extra.inputUserName.text.toString().trim()
                                SignUpLabel.EMAIL_ADDRESS ->
                                    target.fieldValues[label.name] = extra.inputEmail.text.toString().trim()
                                SignUpLabel.PHONE_NUMBER ->
                                    target.fieldValues[label.name] = extra.inputPhone.text.toString()
                                else -> {
                                }
                            }
                        }
                    }
                    target.activity
                    // always ends in a NullPointerException
                    throw NullPointerException()
                }
            1 ->
                run {
                    target as TokenDeregistrationFragment
                    argument as ActiveDialog

                    (extra as View).isEnabled = true
                    val activityProxy = ActivityProxy.createFromActivity(target.activity)
                    // Passes null where case 2 passes a JSONObject payload. Otherwise the task is
                    // built the same way, from the shared AppState sdk and session data and the
                    // fragment's dataHolder cast to RegistrationViewModel.
                    DeleteRegistrationTask(
                        AppState.sdk,
                        AppState.sessionData,
                        null,
                        target.dataHolder as RegistrationViewModel
                    ).execute(activityProxy)
                    // The dialog is dismissed only after execute has been called on the task.
                    argument.dismiss()
                }
            2 ->
                run {
                    target as TokenDeregistrationFragment
                    argument as ActiveDialog
                    val payload = extra as JSONObject
                    // When offline, only the unavailable-network message is shown and the dialog
                    // stays open, so the user can press again once connected.
                    if (!NetworkConnection.isNetworkAvailable(target.context)) {
                        NetworkConnection.showNetworkUnavailableMessage(target.context)
                    } else {
                        // Uses requireActivity, which throws if the fragment is detached. Case 1
                        // reads the nullable activity instead.
                        val activityProxy = ActivityProxy.createFromActivity(target.requireActivity())
                        DeleteRegistrationTask(
                            AppState.sdk,
                            AppState.sessionData,
                            payload,
                            target.dataHolder as RegistrationViewModel
                        ).execute(activityProxy)
                        argument.dismiss()
                    }
                }
            3 ->
                run {
                    target as RouterCardAdapter
                    argument as Device
                    extra as MultiAddressItemBinding
                    // The binding's barChartView is cast to AppCompatTextView, and its current
                    // text is the home name handed to the rename dialog.
                    val homeName = (extra.barChartView as AppCompatTextView).text.toString()
                    val viewType = target.multiAddressAdapterListener
                    // The listener's type selects the host. For example, type 0 casts host to
                    // MultiAddressListDialogFragment, while 1 or any other value casts it to
                    // MultiAddressListFragment. Both hosts then open the same home-name dialog
                    // with the clicked Device.
                    when (viewType.type) {
                        0 -> {
                            val multiAddressDialogFragment = viewType.host as MultiAddressListDialogFragment
                            MultiAddressHomeNameUpdateDialogFragment.Companion.showDialog(multiAddressDialogFragment, homeName, argument)
                        }
                        else -> {
                            val multiAddressListFragment = viewType.host as MultiAddressListFragment
                            MultiAddressHomeNameUpdateDialogFragment.Companion.showDialog(multiAddressListFragment, homeName, argument)
                        }
                    }
                }
            4 ->
                run {
                    target as DeveloperOptionsFragment
                    argument as String
                    extra as DeveloperOptionsBinding
                    // Opens the edit dialog titled "Zip code" prefilled with the current value. A
                    // ZipCodeUpdateHandler with index 0 receives the binding, the value and the
                    // fragment, so the entered result can be applied.
                    target.showEditDialog("Zip code", argument, ZipCodeUpdateHandler(extra, argument, target, 0))
                }
            5 ->
                run {
                    target as BannerData2
                    argument as Function0<*>?

                    extra as BaseFragment<*>

                    // The click is reported only when the banner has an analytics name. The
                    // banner's action then runs whether or not it was reported, and a null action
                    // is skipped.
                    val analyticsValue = target.buttonAnalyticsStrName
                    if (analyticsValue != null) {
                        extra.analyticsTracker.reportClick(analyticsValue)
                    }
                    argument?.invoke()
                }
            6 ->
                run {
                    target as AltaZaActivityViewHolder
                    argument as ActivityState
                    extra as ActivityDashboardAdapter
                    target.analytics.reportClick(VZAnalyticConstants.Value.ManageButton)
                    val haResponse = argument.haResponse
                    // The Manage click is always reported, but onManageDevices fires only when
                    // haResponse exists and its status is true, and only if the adapter has that
                    // callback set.
                    if (haResponse != null && haResponse.status) {
                        extra.onManageDevices?.invoke()
                    }

                }
            7 ->
                run {
                    target as AwarenessHistoryViewHolder
                    argument as ActivityDashboardAdapter
                    extra as String

                    // Reports the week-at-a-glance click, then calls the adapter's onHistoryClick
                    // if one is set.
                    target.analytics.reportClick(VZAnalyticConstants.Value.ThisWeekAtGlanceButton)
                    argument.onHistoryClick?.invoke()
                }
            8 ->
                run {
                    target as MenuItem
                    argument as MenuItemsAdapter
                    extra as MenuItemViewHolder
                    // The match is exact and case-sensitive, so "notifications" takes the else
                    // path.
                    val flag = target.menuName == "Notifications"
                    val currentLabel = target.menuName

                    // The Notifications item is forwarded only while the adapter has
                    // motionSensingEnabled. Any other item is forwarded whenever its name is
                    // non-null, and its binding's rippleBackground, cast to ImageView, is also
                    // passed to ea_2.T.
                    if (flag) {
                        if (argument.motionSensingEnabled && currentLabel != null) {
                            argument.updateSettingsMenu.onMessage(currentLabel)
                        }
                    } else {
                        currentLabel?.let { argument.updateSettingsMenu.onMessage(it) }
                        val ivExpandArrow = extra.binding.rippleBackground as ImageView
                        ea_2.T(ivExpandArrow)
                    }
                }
            9 ->
                run {
                    target as SettingsNotificationBinding
                    argument as SettingsNotificationFragment
                    extra as CheckBox

                    // The SMS toggle event is chosen from the checked state of
                    // addPhoneNumberCheckbox at click time. The clicked CheckBox is then passed to
                    // ea_2.N with directions to addPhoneNumberFragment.
                    if (target.addPhoneNumberCheckbox.isChecked) {
                        argument.analyticsTracker.reportToggle(VZAnalyticConstants.Value.SmsNotificationOn)
                    } else {
                        argument.analyticsTracker.reportToggle(VZAnalyticConstants.Value.SmsNotificationOff)
                    }

                    ea_2.N(extra, RouteActionStub(R.id.addPhoneNumberFragment))
                }
            10 ->
                run {
                    target as RoomSelectionAdapter
                    argument as PredefinedRoomViewHolder
                    extra as DeviceDataModel

                    target.screenTracker.reportClick(VZAnalyticConstants.Value.SaveDeviceChangeButton)
                    val device = extra
                    val state = argument.state
                    val spinnerValue: String
                    // The keyboard is hidden using the clicked view before any field is read.
                    AppUtils2.hideKeyboard(state.context, view)
                    val binding = argument.binding
                    val index: Int = (binding.uploadIcon as Spinner).selectedItemPosition
                    // The spinner position one past the predefined rooms means a custom room. For
                    // example, with predefinedRoomCount 5, positions 0 to 4 use the adapter's
                    // string, and position 5 reads the name typed into the EditText.
                    if (index == state.predefinedRoomCount) {
                        spinnerValue = (binding.divider as EditText).text.toString()
                    } else {
                        val spinner = binding.uploadIcon as Spinner
                        spinnerValue = spinner.adapter.getItem(spinner.selectedItemPosition) as String
                    }
                    val description: String = (binding.dividerSpeed as EditText).text.toString()
                    // Saves the edit with the device, the description text and the chosen room
                    // name, in that order.
                    state.presenter.saveDeviceEdit(device, description, spinnerValue)

                    (binding.speedTestButton as CheckBox).isChecked = !device.roomName.isNullOrEmpty()
                    // Either pending index may be -1, meaning no row to refresh. Both rows are
                    // refreshed independently, so an edited row and an added row can each be
                    // redrawn.
                    val editId: Int = state.updatePendingIndex()
                    if (editId != -1) {
                        state.refreshItem(editId)
                    }
                    val addId: Int = state.pendingIndex
                    if (addId != -1) {
                        state.refreshItem(addId)
                    }

                    // Resetting selectedIndex to -1 leaves the adapter with no selected row after
                    // the save.
                    target.selectedIndex = -1

                }
            11 ->
                run {
                    target as StaticItemViewHolder
                    argument as SupportedDevicesAdapter
                    extra as UserCompatibleDevice

                    val viewHolder = target
                    val devicesAdapter = argument
                    // The checkbox has already toggled when the click arrives, so its state says
                    // whether the device was just selected or just deselected.
                    val isChecked: Boolean = viewHolder.binding.brandCheckbox.isChecked
                    if (isChecked) {
                        val supportedDevicesFragment = devicesAdapter.listener.fragment
                        supportedDevicesFragment.analyticsTracker.reportClick(VZAnalyticConstants.Value.DeviceItem)
                        supportedDevicesFragment.viewModel.userCompatibleDevices.add(extra)
                        supportedDevicesFragment.refreshDevices()
                        val num: Int = supportedDevicesFragment.countDevices()
                        val maxDevices: Int? = supportedDevicesFragment.viewModel
                            .configManager.getInt(listOf("home_awareness", "max_devices"))
                        // The limit comes from config key home_awareness/max_devices, or 8 when
                        // absent. The count is read after adding, so selecting the 8th device with
                        // no config sets filterEnabled and redraws the whole list.
                        if (num == (maxDevices ?: 8)) {
                            val adapter2 = supportedDevicesFragment.adapter
                            adapter2?.filterEnabled = true
                            adapter2?.notifyDataSetChanged()

                        }

                    } else {

                        val compatibleDevicesFragment = devicesAdapter.listener.fragment
                        // The count is read before removing. For example, at 8 of 8, unchecking
                        // one clears filterEnabled while the count still equals the limit, and
                        // only then drops the device.
                        val num: Int = compatibleDevicesFragment.countDevices()

                        val maxDevices: Int? = compatibleDevicesFragment.viewModel
                            .configManager.getInt(listOf("home_awareness", "max_devices"))
                        if (num == (maxDevices ?: 8)) {
                            val adapter3 = compatibleDevicesFragment.adapter
                            adapter3?.filterEnabled = false
                            adapter3?.notifyDataSetChanged()
                        }

                        compatibleDevicesFragment.viewModel.userCompatibleDevices.remove(extra)
                        compatibleDevicesFragment.refreshDevices()

                    }

                    // Because run is inline, this return leaves onClick itself. Nothing follows
                    // the when anyway.
                    return

                }
            12 ->
                run {
                    target as String?
                    argument as ParentalControlGroupAdapter
                    extra as ParentalControlListItemModel

                    val parentalControlList = target
                    val parentalControlGroupAdapter = argument
                    val parentalControlListItemModel = extra
                    // The group's status text is compared lowercased with Locale.ROOT, so "PAUSE"
                    // or "Pause" map to PAUSED and "Downtime" maps to DOWNTIME. A null or any
                    // other text maps to ACTIVE.
                    val status = when (parentalControlList?.lowercase(Locale.ROOT)) {
                        "Pause".lowercase(Locale.ROOT) -> ParentalControlAdapter.DeviceGroupStatus.PAUSED
                        "downtime".lowercase(Locale.ROOT) -> ParentalControlAdapter.DeviceGroupStatus.DOWNTIME
                        else -> ParentalControlAdapter.DeviceGroupStatus.ACTIVE
                    }
                    val mListener = parentalControlGroupAdapter.listener.homeFragment
                    mListener.analytics.reportClick(VZAnalyticConstants.Value.DeviceGroupsDeviceGroupButton)
                    val details = parentalControlListItemModel.node
                    // The code string passed to openDeviceGroup follows the first rule that
                    // matches. Allow-all access gives "1". Block-all with at least one access item
                    // gives "2". Block-all with no access items falls through to the next check.
                    if (details != null && details.accessType != null && details.accessType!!.toInt() == Constants.AccessType.PC_ACCESS_TYPE_ALLOW_ALL.value) {
                        mListener.openDeviceGroup("1", details)
                    } else if (details != null && details.accessType != null && details.accessType!!.toInt() == Constants.AccessType.PC_ACCESS_TYPE_BLOCK_ALL.value && details.accessItems != null && details.accessItems!!.size > 0) {
                        mListener.openDeviceGroup("2", details)
                    } else if (details?.internetStatus.equals("partial", ignoreCase = true)) {
                        mListener.openDeviceGroup("3", details!!)
                    } else {
                        // The selection is stored and a listener for "bottomSheetResult" is
                        // registered before navigating. That way the FragmentResultHandler with
                        // index 0 is in place when the bottom sheet posts its result.
                        mListener.viewModel.selectedParentalControl = parentalControlListItemModel
                        h1_2.a(mListener, "bottomSheetResult", FragmentResultHandler(mListener, parentalControlListItemModel, 0))
                        // The sheet receives the group's device count, 0 when details or its
                        // device list is null, and the status enum's name, such as "PAUSED".
                        mListener.navigateTo(
                            ActionDeviceGroupBottomSheet(details?.devices?.size ?: 0, status.name)
                        )
                    }
                }
            13 ->
                run {
                    target as DeviceDetailsUpdateBinding
                    argument as DeviceDetailsUpdateDialogFragment
                    extra as String

                    // The views switch to the progress state before the edit kind is checked, so
                    // this happens for any value of extra.
                    target.progressBar.visibility = View.VISIBLE
                    target.editConstrain.visibility = View.GONE
                    target.bottomLayout.visibility = View.GONE
                    val currentEdit = extra
                    when (currentEdit) {
                        "nickname" -> {
                            val viewModel = argument.viewModel
                            val macAddress = argument.macId
                            val nickname = target.edtNickname.text.toString()
                            // Each edit kind sends a DeviceUpdateRequest carrying only one field:
                            // name for "nickname", deviceType for "devicetype", or deviceLocation
                            // for "location". The request goes through UpdateDeviceCoroutine on
                            // the dialog's view model for its macId.
                            val requestDetails = UpdateDeviceDetails(name = nickname)
                            val updateDeviceRequest = DeviceUpdateRequest(requestDetails)
                            AppUtils2.launch(viewModel, UpdateDeviceCoroutine(viewModel, macAddress, updateDeviceRequest, null))
                        }

                        "devicetype" -> {
                            val viewModel = argument.viewModel
                            val macAddress = argument.macId
                            val deviceType = argument.selectedType
                            val requestDetails = UpdateDeviceDetails(deviceType = deviceType)
                            val updateDeviceRequest = DeviceUpdateRequest(requestDetails)
                            AppUtils2.launch(viewModel, UpdateDeviceCoroutine(viewModel, macAddress, updateDeviceRequest, null))
                        }

                        "location" -> {
                            val viewModel = argument.viewModel
                            val macAddress = argument.macId
                            // Only the location is trimmed. The nickname is sent as typed.
                            val roomName = argument.selectedLocation.trim()
                            val requestDetails = UpdateDeviceDetails(deviceLocation = roomName)
                            val updateDeviceRequest = DeviceUpdateRequest(requestDetails)
                            AppUtils2.launch(viewModel, UpdateDeviceCoroutine(viewModel, macAddress, updateDeviceRequest, null))

                        }
                    }
                }
            14 ->
                run {
                    target as ConstraintLayout
                    argument as ImageView
                    extra as TechnicalInformationBottomSheet

                    val mView = target
                    val viewMore = argument
                    val TechnicalInfo = extra
                    // A GONE section is passed to ea_2.T, shown with the collapse icon and
                    // focused. Any other visibility takes the else path, which passes the section
                    // to ea_2.z and shows the expand icon.
                    if (mView.visibility == View.GONE) {
                        ea_2.T(mView)
                        viewMore.setImageResource(R.drawable.ic_expand_less_24)
                        mView.requestFocus()
                        // Only the encryption details section touches the sheet's
                        // NestedScrollView. DispatchRunnable with index 7 is posted so it runs
                        // after the current layout pass rather than at once.
                        if (mView.id == R.id.encryptionDetails) {
                            val sheetView = TechnicalInfo.view
                            val sv =
                                sheetView?.findViewById<NestedScrollView>(R.id.technical_info_bottom_sheet_scroll_view)
                            if (sv != null) {
                                sv.post(DispatchRunnable(7, sv))
                            }

                        }
                    } else {
                        ea_2.z(mView)
                        viewMore.setImageResource(R.drawable.ic_expand_more_24)
                    }
                }
            15 ->
                run {
                    target as WifiDetailsPresenter
                    argument as ShareWifiTab
                    extra as String

                    // The tab's edit link: the presenter passes the tab and its SSID on.
                    target.onWifiEditClicked(argument, extra)
                }
            16 ->
                run {
                    target as AppCompatTextView
                    argument as DowntimeDaysSelectionView
                    extra as String

                    // Both branches flip isSelected and then update accessibility for the day
                    // named in extra, so each click simply toggles the day.
                    if (!target.isSelected) {
                        target.isSelected = !target.isSelected
                        argument.updateDayAccessibility(target, extra)
                    } else {
                        target.isSelected = !target.isSelected
                        argument.updateDayAccessibility(target, extra)
                    }

                    // The downtime work runs only when the view has a callbackDispatcher. Its
                    // target must be a DowntimeFragment, which reports the day click and runs
                    // DowntimeCallbacks with index 2 through withBinding.
                    val dayClickListener = argument.callbackDispatcher
                    if (dayClickListener != null) {
                        val index = argument.indexOfChild(view)
                        val downtimeFragment = dayClickListener.target as DowntimeFragment
                        downtimeFragment.analyticsTracker.reportClick(VZAnalyticConstants.Value.DayButton)
                        downtimeFragment.withBinding(DowntimeCallbacks(downtimeFragment, 2))
                    }
                }
            17 ->
                run {
                    target as DeviceGroupDetailBinding
                    argument as DeviceGroupDetailFragment
                    extra as ParentalControlDetailsResponse

                    // The action is chosen by comparing the primary button's text with three
                    // string resources in order: pause, add devices, unpause. Text matching none
                    // of them does nothing.
                    if ((target.innerBinding.primaryButton as PrimaryButton).text == argument.getString(R.string.pause_internet_text)) {
                        argument.analyticsTracker.reportClick(VZAnalyticConstants.Value.DeviceGroupsPauseDeviceGroupButton)
                        // When isSsoAtsBootupEnabled is on, pausing goes to a separate screen with
                        // the group id, the group name and false. When it is off, progress is
                        // shown and pauseInternetCoroutine runs at once. The rating action is sent
                        // on both paths.
                        if (FeatureUtils.isSsoAtsBootupEnabled()) {
                            ea_2.M(
                                argument, DeviceGroupToPauseInternetArgs(
                                    argument.args.id,
                                    extra.name,
                                    false
                                )
                            )
                        } else {
                            argument.showProgress(null)
                            val viewModel = argument.viewModel
                            AppUtils2.launch(viewModel) { pauseInternetCoroutine(argument.args.id, viewModel) }
                        }
                        RatingActionReporter.sendRatingAction(RatingActions.PAUSE_DEVICE_GROUP)
                    } else if ((target.innerBinding.primaryButton as PrimaryButton).text == argument.getString(R.string.add_devices_text)) {
                        // Navigates only when the view model's selectedDetails holds an event
                        // whose content is non-null. The devices to add or remove come from that
                        // content, not from extra.
                        val event = argument.viewModel.selectedDetails.value
                        if (event != null) {
                            val details = event.content as ParentalControlDetailsResponse?
                            if (details != null) {
                                ea_2.K(
                                    argument,
                                    AddOrRemoveFragment.Companion.newInstance(details.parentalControlId, details.name, details.devices),
                                    null
                                )
                            }
                        }
                    } else if ((target.innerBinding.primaryButton as PrimaryButton).text == argument.getString(R.string.unpause)) {
                        argument.analyticsTracker.reportClick(VZAnalyticConstants.Value.DeviceGroupsUnpauseDeviceGroupButton)
                        if (FeatureUtils.isSsoAtsBootupEnabled()) {
                            // When the flag is on, unpausing shows a bottom sheet with three
                            // actions: unpause via DispatchClickListener 28, adjust time via a
                            // ClickDispatcher with index 18 that runs the else branch below, and
                            // cancel, which only dismisses the sheet.
                            val bottomSheetDialog = SheetDialog(
                                argument.requireContext()
                            )
                            val dialogView = argument.layoutInflater.inflate(R.layout.parental_custom_alert_dialog, null)

                            bottomSheetDialog.setContentView(dialogView)
                            dialogView.findViewById<TextView>(R.id.unpause_text)!!
                                .setOnClickListener(
                                    DispatchClickListener(28, argument, bottomSheetDialog)
                                )
                            dialogView.findViewById<TextView>(R.id.adjust_time_text)!!
                                .setOnClickListener(
                                    ClickDispatcher(bottomSheetDialog, argument, extra, 18)
                                )
                            dialogView.findViewById<TextView>(R.id.cancel_click_action)!!
                                .setOnClickListener(DialogDismissClickListener(bottomSheetDialog, 1))
                            bottomSheetDialog.show()
                        } else {
                            // When the flag is off, the group is unpaused straight away with
                            // progress shown. The rating action that follows is sent on both
                            // paths.
                            argument.showProgress(null)
                            val viewModel = argument.viewModel
                            AppUtils2.launch(viewModel) { unpauseInternetCoroutine(argument.args.id, viewModel) }
                        }
                        RatingActionReporter.sendRatingAction(RatingActions.PAUSE_UNPAUSE_DEVICE)
                    }

                }
            else ->
                run {
                    // Reached from case 17's adjust-time action, which passes the sheet, the
                    // fragment and the details in that order.
                    target as SheetDialog
                    argument as DeviceGroupDetailFragment
                    extra as ParentalControlDetailsResponse

                    // The sheet is closed before navigating. The same pause-internet screen is
                    // then opened, but with the fragment's isAdjustTime value where case 17's
                    // pause path passes false.
                    target.dismiss()
                    ea_2.M(
                        argument, DeviceGroupToPauseInternetArgs(
                            argument.args.id,
                            extra.name,
                            argument.isAdjustTime
                        )
                    )
                }
        }
    }
}
