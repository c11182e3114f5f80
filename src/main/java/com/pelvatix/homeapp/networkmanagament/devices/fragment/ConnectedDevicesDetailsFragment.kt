/*
 * Shows one connected device and lets the user act on the parental control group it belongs to.
 * The device data comes from two view models scoped to navigation graphs. onCreate and each
 * refresh call fetchDeviceDetails, and bindContent attaches observers tied to the view lifecycle
 * for the equipment, device, update, action, group, parental-control and refresh-request events. A
 * tap on a group or on the add-to-group button goes through onParentalControlClicked. It either
 * opens a conflict sheet for a group whose access settings clash, or, once deviceDetails is set,
 * moves to the group detail, group creation or assignment screen. A result listener is registered
 * before each of these navigations.
 */
package com.pelvatix.homeapp.networkmanagament.devices.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.navArgs
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.google.android.gms.internal.mlkit_vision_barcode.h1_2
import com.google.android.gms.internal.mlkit_vision_barcode.w9_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.app.dashboard.EquipmentInfo.Router
import com.pelvatix.homeapp.app.dashboard.EquipmentType
import com.pelvatix.homeapp.common.utils.Constants.AccessType
import com.pelvatix.homeapp.common.view.FragmentNavigation
import app.devices.ConnectedDevicesAdapter as ConnectedDevicesInfoAdapter
import com.pelvatix.homeapp.networkmanagament.devices.adapter.DeviceActionListener
import app.equipment.list.TechnicalInfoAdapter
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants.ScreenName
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants.Value
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.DeviceDetails
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.ParentalControlListWithDeviceDetails
import app.binding.ConnectedDevicesDetailsBinding
import logging.Logger
import logging.TaggedLogger
import analytics.ScreenActionTracker
import launcher.BindingFunction
import app.connecteddevices.ConnectedDevicesViewModel
import app.connecteddevices.DeviceDetailViewModel
import kotlin.jvm.functions.Function1
import app.devices2.ConnectedDevicesDetailsBaseFragment
import app.devices2.ConnectedDevicesDetailsArgs
import app.devices2.ConnectedDevicesAction
import app.devices2.ActionDeviceGroupConflictBottomSheet
import app.devices2.ActionDeviceDetailToDeviceGroupDetail

/**
 * Shows the details of a single connected device.
 */
class ConnectedDevicesDetailsFragment : ConnectedDevicesDetailsBaseFragment<ConnectedDevicesDetailsBinding>(), DeviceActionListener {

    companion object {
        /** The shared device-screen navigation (read by DialogClickListener's cancel cases). */
        @JvmField
        val devicesLog: lorvolia.ConnectedDevicesLog = lorvolia.ConnectedDevicesLog

        /** The way to this screen for the device [deviceMacId]; with [refresh] its details are fetched afresh. */
        @JvmStatic
        fun createDirections(deviceMacId: String, refresh: Boolean): androidx.navigation.NavDirections =
            object : androidx.navigation.NavDirections {
                override val actionId: Int = R.id.connectedDevicesDetailsFragment
                // The bundle carries the MAC id under "deviceMacId" and the refresh choice under
                // "refresh". The action id is this screen's own destination id.
                override val arguments: Bundle = Bundle().apply {
                    putString("deviceMacId", deviceMacId)
                    putBoolean("refresh", refresh)
                }
            }

        /** The same as [createDirections]. */
        @JvmStatic
        fun logDevice(deviceMacId: String?, refresh: Boolean): androidx.navigation.NavDirections =
            createDirections(deviceMacId.orEmpty(), refresh)
    }

    /**
     * Scoped to the network_device_management graph, so other screens of that graph share this
     * instance. networkViewModel below is scoped to the app graph instead.
     */
    val deviceDetailsViewModel by hiltNavGraphViewModels<ConnectedDevicesViewModel>(R.id.network_device_management)
    val networkViewModel by hiltNavGraphViewModels<DeviceDetailViewModel>(R.id.nav_app)
    /**
     * While this is null, the last branch of onParentalControlClicked does nothing, so only the
     * conflict sheets can open.
     */
    var deviceDetails: DeviceDetails? = null

    /** The field the edit dialog was last opened for (nickname, device type or location key). */
    var currentActionKey: String = ""
    private var selectedDeviceName: String? = null

    override val logTag = "ConnectedDevicesDetailsFragment"
    override val logger: Logger by lazy { TaggedLogger(logTag) }
    override fun getScreenName(): ScreenName =
            ScreenName.DeviceDetails

    /**
     * Each adapter is built lazily from its lambda. The connected-devices adapter also receives
     * this fragment as a constructor argument.
     */
    val connectedDeviceInfoAdapter:
            ConnectedDevicesInfoAdapter by w9_2.k(this) { ConnectedDevicesInfoAdapter(this) }

    val deviceInfoAdapter:
            TechnicalInfoAdapter by w9_2.k(this) { TechnicalInfoAdapter() }

    val networkInfoAdapter:
            TechnicalInfoAdapter by w9_2.k(this) { TechnicalInfoAdapter() }

    /**
     * Navigation argument:
     * macId       - MAC address of the device
     * refreshFlag - Whether the device details are fetched fresh
     */
    val navArgs by navArgs<ConnectedDevicesDetailsArgs>()

    /**
     * Position of the selected parental control group.
     * A new group is created while it is not positive.
     */

    var parentalControlIndex: Int = -1

    /**
     * Keys of the device attributes
     */
    val nicknameKey = "nickname"
    val deviceTypeKey = "devicetype"
    val locationKey = "location"
    val blockedKey = "blocked"

    /**
     * Handed to the base class through getBindingInitializer to inflate the layout.
     */
    private val bindingInitializer: (LayoutInflater) -> ConnectedDevicesDetailsBinding = BindingFunction(17)

    /**
     * Observes [DeviceDetailViewModel.equipment]
     */
    private val networkObserver = DeviceDetailsObserver(this, 0)

    private val deviceObserver = DeviceDetailsObserver(this, 1)

    /**
     * Observes [ConnectedDevicesViewModel.filteredParentalControlData]
     */
    private val parentalObserver = DeviceDetailsObserver(this, 2)

    /**
     * Observes [ConnectedDevicesViewModel.dataRefreshRequestEvent]
     */
    val refreshObserver = DeviceDetailsObserver(this, 3)

    /** The answer to the device flag update (the confirmed remove): the progress ends and the details are fetched again. */
    val networkObserver2 = androidx.lifecycle.Observer<Any?> { value ->
        if ((value as com.pelvatix.homeapp.common.utils.ConsumableEvent<*>?)?.consume() != null) {
            hideProgress()
            fetchDeviceDetails(fetchFresh = true)
        }
    }

    override fun onRefreshRequested() {
        // Every user refresh forces fresh data, unlike onCreate, which follows the navigation
        // flag.
        onRefreshStarted()

        //load device related info
        fetchDeviceDetails(fetchFresh = true)
    }

    /**
     *  Loads the data of the device details screen
     *
     * @param fetchFresh whether to fetch fresh data or load cached data
     */

    fun fetchDeviceDetails(fetchFresh: Boolean) {
        // Router info is loaded only when the shared router event already holds router details.
        // The value is read without consuming the event, so every call reuses it. The device fetch
        // below runs in both cases.
        getSharedViewModel().routerEvent.value?.content?.routerDetails?.let {
            deviceDetailsViewModel.loadDeviceDetailData(
                Router(
                    EquipmentType.ROUTER,
                    it
                )
            )
        }
        deviceDetailsViewModel.fetchDataForDetailScreen(
            navArgs.macId,
            fetchFresh
        )
    }

    /**
     * Handles a click on the parental control group of the device
     */
    fun onParentalControlClicked(parentalControlId: String?) {
        // Analytic tracker
        (analyticsTracker as ScreenActionTracker).reportClick(Value.DeviceGroupButton)

        //Get the model object
        val parentalControlItem = deviceDetailsViewModel.parentalControlData.value?.find {
            it.parentalControlId == parentalControlId
        }
        when {
            // Cases are checked in order. A group that allows all access gets conflict sheet 1
            // even if its internet status is partial. A block-all group gets sheet 2 only when it
            // has at least one access item; otherwise it falls through to the partial check.
            parentalControlItem != null && parentalControlItem.accessType ==
                    AccessType.PC_ACCESS_TYPE_ALLOW_ALL.value -> {
                showConflictSheet(1, parentalControlItem)
            }

            parentalControlItem != null && parentalControlItem.accessType ==
                    AccessType.PC_ACCESS_TYPE_BLOCK_ALL.value &&
                    parentalControlItem.accessItems?.isNotEmpty() == true -> {
                showConflictSheet(2, parentalControlItem)
            }

            // The nullable equals gives false for a missing item or status, so this branch is
            // taken only with a non-null item, which the !! below depends on.
            parentalControlItem?.internetStatus.equals("partial", ignoreCase = true) -> {
                showConflictSheet(3, parentalControlItem!!)
            }

            else -> deviceDetails?.let { device ->
                h1_2.a(this, "AddOrRemoveRequest", DeviceDetailsResultListener(this, 0))
                // The AddOrRemoveRequest listener is registered before this choice, even when none
                // of the navigations below applies.
                when {
                    parentalControlId != null -> {
                        ea_2.M(
                            this,
                            ActionDeviceDetailToDeviceGroupDetail(
                                parentalControlId
                            )
                        )
                    }

                    // Reached only when no group id was given. With parentalControlIndex still at
                    // its initial -1, or at 0, the create-group dialog opens with the device's
                    // name.
                    parentalControlIndex <= 0 -> {
                        /*
                      *  Create a new parental node for the device
                      */
                        (logger as TaggedLogger).debug("create new parental node clicked")
                        ea_2.K(
                            this,
                            ConnectedDevicesDetailsFragmentDirections.actionDeviceDetailsFragmentToActionCreateDeviceGroupDialog(
                                device.name
                            ),
                            null
                        )
                    }

                    // With a positive index, the assign sheet opens only once filtered group data
                    // is loaded; otherwise the click has no effect.
                    deviceDetailsViewModel.filteredParentalControlData.value != null -> {
                        FragmentNavigation.navigate(
                            this,
                            ActionOnlyNavDirections(R.id.actionAssignDeviceBottomSheet)
                        )
                    }
                }
            }
        }
    }

    /**
     * All observers use viewLifecycleOwner, so they detach when the view is destroyed and are
     * added again on each bind. The ConnectedDevicesAction instances differ only by their number.
     */
    override fun bindContent(binding: ConnectedDevicesDetailsBinding) {
        networkViewModel.equipmentEvent.observe(
            viewLifecycleOwner, ConnectedDevicesAction(this@ConnectedDevicesDetailsFragment, 2)
        )

        deviceDetailsViewModel.apply {
            deviceEvent.observe(
                viewLifecycleOwner,
                ConnectedDevicesAction(this@ConnectedDevicesDetailsFragment, 3)
            )

            deviceUpdateEvent.observe(viewLifecycleOwner, ConnectedDevicesAction(this@ConnectedDevicesDetailsFragment, 4))

            actionEvent.observe(viewLifecycleOwner, ConnectedDevicesAction(this@ConnectedDevicesDetailsFragment, 5))

            filteredParentalControlData.observe(
                viewLifecycleOwner,
                parentalObserver
            )
            dataRefreshRequestEvent.observe(
                viewLifecycleOwner,
                refreshObserver
            )

            groupEvent.observe(viewLifecycleOwner, ConnectedDevicesAction(this@ConnectedDevicesDetailsFragment, 6))
        }

        networkViewModel.equipment.observe(
            viewLifecycleOwner,
            networkObserver
        )

        // Passing null sends the click past the group-id branch in onParentalControlClicked.
        binding.addToGroupButton.setOnClickListener {
            onParentalControlClicked(null)
        }
    }

    fun showConflictSheet(
        index: Int,
        parentalControlItem: ParentalControlListWithDeviceDetails
    ) {
        // The conflictSheetResult listener is registered before the sheet opens.
        h1_2.a(this, "conflictSheetResult", DeviceDetailsResultListener(this, 1))
        with(parentalControlItem) {
            // The index is passed as a string, and the device count falls back to 0 when the group
            // has no device list.
            FragmentNavigation.navigate(
                this@ConnectedDevicesDetailsFragment,
                ActionDeviceGroupConflictBottomSheet(
                    index.toString(),
                    parentalControlId,
                    deviceDetailsViewModel.getParentalGroupType(parentalControlItem),
                    devices?.size ?: 0
                )
            )
        }
    }

    override fun onStop() {
        // Removes only the stopService observers owned by the view lifecycle, and does so before
        // the base onStop runs.
        deviceDetailsViewModel.stopService.removeObservers(viewLifecycleOwner)
        super.onStop()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clears any device selection held in the graph-scoped view model before the loads start.
        deviceDetailsViewModel.selectedDeviceEvent.value = null
        networkViewModel.fetchEquipmentInfo()
        // Whether cached or fresh data is used follows the navigation argument, unlike
        // onRefreshRequested, which always fetches fresh data.
        fetchDeviceDetails(fetchFresh = navArgs.refreshFlag)
    }

    override fun getPageState(): Any {
        return deviceDetailsViewModel
    }

    override fun getToolbarTitle(): String {
        return getString(R.string.device_detail_text)
    }

    override fun getBindingInitializer(): (LayoutInflater) -> ConnectedDevicesDetailsBinding {
        return bindingInitializer
    }

    /**
     * Returns null when no binding was created.
     */
    override fun createView(inflater: LayoutInflater, binding: ConnectedDevicesDetailsBinding?): View? {
        return binding?.root
    }
}
