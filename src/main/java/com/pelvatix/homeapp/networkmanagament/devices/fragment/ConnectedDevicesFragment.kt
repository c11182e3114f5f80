/*
 * Lists the devices on the home network, opens device search and the FAQ sheet, and wires the
 * sort, filter, topology card and summary clicks. Loading starts in onCreate through the
 * graph-scoped ConnectedDevicesViewModel. bindContent observes that view model's parental-control,
 * action and refresh events on the view lifecycle and sets up the header. Refreshes go through
 * onRefreshRequested, which either reloads the shared view model or fetches the device list again.
 */
package com.pelvatix.homeapp.networkmanagament.devices.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.camera.camera2.internal.e0_2
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.ActionOnlyNavDirections
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.google.android.material.textfield.i_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.utils.ConfigUtil
import app.home.BaseActivity
import com.pelvatix.homeapp.common.view.FragmentNavigation
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants.ScreenName
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants.Value
import app.binding.AltaZaMainBinding as HomeHeaderBinding
import analytics.ScreenActionTracker
import launcher.BindingFunction
import app.binding2.DispatchClickListener
import app.connecteddevices.ConnectedDevicesViewModel
import java.util.ArrayList
import kotlin.jvm.functions.Function1
import app.devices2.ConnectedDevicesClickListener
import app.devices2.ConnectedDevicesBaseFragment

class ConnectedDevicesFragment : ConnectedDevicesBaseFragment<HomeHeaderBinding>() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Uses the same network_device_management scope as the details screen, so both screens share
     * one instance within that graph.
     */
    private val devicesViewModel by hiltNavGraphViewModels<ConnectedDevicesViewModel>(R.id.network_device_management)

    private var devices: ArrayList<Any> = arrayListOf()

    private val devicesObserver = e0_2(12, this)

    private val headerUtils: (LayoutInflater) -> HomeHeaderBinding = BindingFunction(18)

    override fun getScreenName(): ScreenName {
            // toString turns a missing argument into "null", so only an explicit "Son" value
            // selects the impacted-devices screen name.
            if (arguments?.getString("DeviceType").toString() == "Son") {
                // Impacted devices
                return ScreenName.ImpactedDevices
            }
            // Connected Devices
            return ScreenName.DeviceList
        }

    /**
     * Loads the connected devices list.
     */
    fun loadDevices() {
        // preferences comes from the base class and is passed on unchanged.
        getViewModel().fetchDevicesForScreen(preferences)
    }

    private fun getViewModel(): ConnectedDevicesViewModel {
        return devicesViewModel
    }

    override fun getPageState(): Any {
        return getViewModel()
    }

    override fun onRefreshComplete() {
        // onRefreshRequested updates the header with the same action again, and the error state is
        // cleared only after the new load has started.
        updateHeader(ConnectedDevicesListAction(this, 0))
        onRefreshRequested()
        clearErrorState()
    }

    override fun onViewReady() {
        // Analytic tracker
        (analyticsTracker as ScreenActionTracker).reportClick(Value.DeviceSearchButton)
        // The search click is reported first, then device search opens with false as its argument.
        ea_2.K(this, DevicesSearchFragment.createDirections(false), null)
    }

    override fun bindContent(binding: HomeHeaderBinding) {
        getViewModel().parentalControlData.observe(
            viewLifecycleOwner, devicesObserver
        )
        getViewModel().actionEvent.observe(
            viewLifecycleOwner,
            ConnectedDevicesListAction(
                this@ConnectedDevicesFragment, 1
            )
        )

        getViewModel().devicesRefreshEvent.observe(
            viewLifecycleOwner,
            ConnectedDevicesListAction(
                this@ConnectedDevicesFragment, 2
            )
        )
        updateHeader(BindingFunction(20))

        (activity as BaseActivity).showHeader(getString(R.string.settings_devices_fragment_title))
        getHeaderBinding()?.headerView?.setOnTouchListener(i_2(2, binding))

        updateHeader(ConnectedDevicesListAction(this, 0))
        binding.imgSort.setOnClickListener(
            ConnectedDevicesClickListener(
                this@ConnectedDevicesFragment, 0
            )
        )
        binding.imgFilter.setOnClickListener(
            ConnectedDevicesClickListener(
            this@ConnectedDevicesFragment, 1
        ))
        ea_2.z(binding.emptyStateLayout.root)
        ea_2.T(binding.devicesScreenMainContainer)

        val cardTopology = binding.cardTopology
        // The topology card is hidden when ConfigUtil reports topology disabled, but its click
        // listener is set in either case.
        cardTopology.visibility =
            if (!ConfigUtil.isTopologyEnabled()) View.GONE else View.VISIBLE
        cardTopology.setOnClickListener(
            ConnectedDevicesClickListener(
                this@ConnectedDevicesFragment, 2
            )
        )
        binding.rvSummary.setOnClickListener(DispatchClickListener(14, binding, this@ConnectedDevicesFragment))
    }

    override fun onBecomeVisible() {
        (analyticsTracker as ScreenActionTracker).reportClick(Value.DeviceFaqButton)
        // Both branches build the same FAQ sheet directions, so the mode value does not change the
        // destination.
        val directions = when (DevicesScreenConfig.mode) {
            8 -> {
                ActionOnlyNavDirections(R.id.actionParentalControlFAQBottomSheet)
            }

            else -> {
                ActionOnlyNavDirections(R.id.actionParentalControlFAQBottomSheet)
            }
        }
        FragmentNavigation.navigate(this, directions)
    }

    override fun onRefreshRequested() {
        updateHeader(ConnectedDevicesListAction(this, 0))
        onRefreshStarted()
        // A pending reload of the shared view model takes the place of the device fetch.
        if (getSharedViewModel().reloadRequired) {
            getSharedViewModel().reload()
        } else loadDevices()
    }

    override fun isNetworkGraphScreen(): Boolean =
            true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadDevices()
        // The flag is set as soon as the first load is requested, not when its data arrives.
        defaultDataLoaded = true
    }

    override fun getBindingInitializer(): (LayoutInflater) -> HomeHeaderBinding {
        return headerUtils
    }

    /**
     * Returns null when no binding was created.
     */
    override fun createView(inflater: LayoutInflater, binding: HomeHeaderBinding?): View? {
        return binding?.root
    }
}
