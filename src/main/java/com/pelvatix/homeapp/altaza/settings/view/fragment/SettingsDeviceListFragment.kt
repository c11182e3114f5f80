/*
 * Shows the user's devices as a room-selection list, each device paired with a matching location,
 * and keeps the user from leaving the screen with the back button. Binding registers observers on
 * the fragment-scoped RoomSelectionViewModel, shows progress, clears the previous device rooms and
 * starts loadAllDevices. submitRooms turns a device list into sorted
 * DeviceDetailsWithActivityLevel rows and hands them to the lazily built adapter. The adapter and
 * the two observers are created once per fragment instance and reused each time the view is bound.
 */
package com.pelvatix.homeapp.altaza.settings.view.fragment

import android.view.LayoutInflater
import android.view.View
import androidx.activity.addCallback
import androidx.compose.ui.b_2
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.google.android.gms.internal.mlkit_vision_barcode.w9_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.utils.CommonUtils as AppUtils2
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.Location
import app.altaza.AltaZaDashboardViewModel
import app.binding.DeviceListBinding
import app.awareness.ViewBindingFactory
import logging.TaggedLogger
import app.devices.rooms.DeviceDetailsWithActivityLevel
import app.devices.rooms.RoomSelectionAdapter
import app.altaza.setup.DeviceDataModel
import app.reflect.RoomSelectionViewModel
import app.binding2.SettingsDeviceListFragmentBase
import app.binding2.DeviceListObserver
import app.devices3.RoomDialogActions
import app.home.BaseActivity

class SettingsDeviceListFragment : SettingsDeviceListFragmentBase<DeviceListBinding>() {

    override fun getBindingInitializer(): (LayoutInflater) -> DeviceListBinding {
        return ViewBindingFactory(24) as (LayoutInflater) -> DeviceListBinding
    }

    override fun getScreenName(): VZAnalyticConstants.ScreenName {
        return VZAnalyticConstants.ScreenName.AltaZaSettingDevice
    }

    override fun getPageState(): Any? {
        return viewModel
    }

    /**
     * Scoped to this fragment through viewModels(), unlike dashboardViewModel, and also returned
     * as the page state.
     */
    val viewModel: RoomSelectionViewModel by viewModels()

    override val logTag = "SettingsDeviceListFragment"

    // View model scoped to the home awareness setup navigation graph.
    private val dashboardViewModel: AltaZaDashboardViewModel by hiltNavGraphViewModels(R.id.home_awareness_setup)

    override fun bindContent(binding: DeviceListBinding) {
        (logger as TaggedLogger).debug("** $logTag: onSetupUI() **")
        viewModel.rooms.observe(viewLifecycleOwner) { }
        viewModel.devices.observe(viewLifecycleOwner, stateObserver)

        (logger as TaggedLogger).debug("** $logTag: getDeviceRooms() **")
        showProgress(null)
        // The old device rooms are emptied before the load starts, so each binding begins from an
        // empty list.
        viewModel.deviceRooms.clear()
        (requireActivity() as BaseActivity).pageLoadedFromRefresh = true
        // Progress is already showing when the load starts, and the observers registered in this
        // method receive what it produces.
        AppUtils2.launchInLifecycle(viewModel) { viewModel.loadAllDevices() }
        viewModel.liveActivity.observe(viewLifecycleOwner, activityObserver)

        // The callback is tied to viewLifecycleOwner, so it is dropped with the view, and while
        // present it consumes every back press.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // Do nothing to block the navigation back.
        }
    }

    override fun createView(
        inflater: LayoutInflater,
        binding: DeviceListBinding?
    ): View? {
        return binding?.root
    }

    override fun onResume() {
        (logger as TaggedLogger).debug("** $logTag: onResume() **")
        // Progress is shown again on every resume, before the base class's onResume runs.
        showProgress(null)
        super.onResume()
    }

    override fun isToolbarVisible(): Boolean {
        return false
    }

    /**
     * Submits the list of rooms to the adapter for display.
     */
    fun submitRooms(rooms: ArrayList<DeviceDataModel>, locations: List<Location>?) {
        (logger as TaggedLogger).debug("** rooms list: ${rooms.size} **")
        // An empty list or a null adapter leaves the current rows unchanged.
        if (rooms.isNotEmpty()) {
            adapter?.let {
                val deviceList = rooms.map { device ->
                    DeviceDetailsWithActivityLevel(
                        device, locations?.find {
                            // The first location in list order wins if either its friendlyName or
                            // its location matches, ignoring case; for example a device with
                            // locationName "Hall" pairs with a location whose location is "hall"
                            // even when the friendly names differ, and no match or null locations
                            // gives null.
                            it.friendlyName.equals(
                                device.friendlyName,
                                ignoreCase = true
                            ) ||
                                    it.location.equals(
                                        device.locationName,
                                        true
                                    )
                        })
                }

                // The adapter receives a sorted, mutable copy, not the mapped list itself.
                it.setRooms(deviceList.sortedWith(b_2(11)).toMutableList())
            }
        }
    }


    /**
     * One observer instance per fragment, passed to observe on every bindContent call for the
     * devices data.
     */
    private val stateObserver = DeviceListObserver(this, 0)

    private val activityObserver = DeviceListObserver(this, 1)

    /**
     * Adapter used to display the rooms.
     */
    private val adapter: RoomSelectionAdapter? by w9_2.k(this) {
        // The factory calls requireContext, so the adapter must first be read while the fragment
        // is attached.
        RoomSelectionAdapter(requireContext(), RoomDialogActions(this, 0), true)
    }

    /** The rooms adapter, for the step that attaches it to the list. */
    val roomAdapter: RoomSelectionAdapter? get() = adapter

}
