/*
 * Lists devices for the mesh impacted-devices screen from a ConnectedDevicesViewModel shared
 * across the network device management navigation graph. bindContent hides the search box, shows
 * progress while loading reports true and shows the box again only when parental control devices
 * arrive. It also keeps the latest connected-device list. ConfigUtil.isHnpStateOff chooses the
 * load: either parental devices, after raising a loading event, or a general device fetch.
 */
package com.pelvatix.homeapp.networkmanagament.wifi.view.fragments

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.navGraphViewModels
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.utils.ConfigUtil
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.homeapp.common.utils.launchSafely
import com.pelvatix.homeapp.common.view.BaseFragment
import com.pelvatix.homeapp.networkmanagament.devices.fragment.DevicesSearchFragment
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants
import app.binding.ScrollCardBinding
import app.equipment.ui.ViewBindingFactory
import com.pelvatix.homeapp.common.view.FragmentNavigation
import app.connecteddevices.ConnectedDevicesViewModel
import analytics.ScreenActionTracker
import wififragments.FtueScreens

class SonImpactedDeviceFragment : BaseFragment<ScrollCardBinding>() {

    /**
     * Scoped to the navigation graph, so screens in that graph share one instance while the graph
     * stays on the back stack.
     */
    val viewModel by navGraphViewModels<ConnectedDevicesViewModel>(R.id.network_device_management)

    /**
     * A null list from the view model is stored as an empty list.
     */
    var impactedDevices = listOf<Any>()

    override val logTag = "SonImpactedDeviceFragment"

    override fun getBindingInitializer(): (LayoutInflater) -> ScrollCardBinding = { ViewBindingFactory(21).invoke(it) as ScrollCardBinding }

    /**
     * Only true acts; a false value does not hide the progress from here.
     */
    private val statusObserver = Observer<Boolean> { isLoading ->
        if (isLoading) {
            showProgress(null)
        }
    }

    override fun getScreenName(): VZAnalyticConstants.ScreenName {
        return VZAnalyticConstants.ScreenName.ImpactedDevices
    }

    override fun getPageState(): Any {
        return viewModel
    }

    /** The device view model of the screen (the impacted devices come from it). */
    fun getImpactedViewModel(): ConnectedDevicesViewModel = viewModel

    override fun onViewReady() {
        (analyticsTracker as ScreenActionTracker).reportClick(VZAnalyticConstants.Value.DeviceSearchButton)
        // Reports the search button click, then navigates to device search with directions built
        // with true.
        ea_2.K(this, DevicesSearchFragment.createNavDirections(true), null)
    }

    override fun bindContent(binding: ScrollCardBinding) {
        // Hidden until the parental device list arrives non-empty.
        withBinding { deviceSearch.visibility = View.GONE }
        viewModel.loadingStatus.observe(viewLifecycleOwner, statusObserver)
        viewModel.parentalControlDevices.observe(viewLifecycleOwner) { hnpDevices: List<Any>? ->
            withBinding {
                // Null or empty hides the box; one or more devices shows it.
                deviceSearch.visibility = if (hnpDevices.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        }
        viewModel.connectedDevices.observe(viewLifecycleOwner) { devices: List<Any>? ->
            impactedDevices = devices ?: listOf<Any>()
        }
        if (ConfigUtil.isHnpStateOff()) {
            val connectedDevicesViewModel = viewModel
            // Set with value, so it must run on the main thread, and it is set before the load is
            // launched; only this branch raises the event.
            connectedDevicesViewModel.loadingEvent.value = ConsumableEvent(true)
            connectedDevicesViewModel.launchSafely {
                connectedDevicesViewModel.loadParentalDevices(true)
            }
        } else {
            val connectedDevicesViewModel = viewModel
            // With the parental state on, only the general device list is fetched and no loading
            // event is raised.
            connectedDevicesViewModel.launchSafely {
                connectedDevicesViewModel.fetchDevices()
            }
        }
    }

    override fun onBecomeVisible() {
        val directions = when (FtueScreens.hnpScreen.screenId) {
            8 -> ActionOnlyNavDirections(R.id.actionParentalControlFAQBottomSheet)
            else -> ActionOnlyNavDirections(R.id.actionParentalControlFAQBottomSheet)
        }
        // Navigation goes through navigateSafely rather than calling the nav controller directly.
        FragmentNavigation.navigateSafely(this, directions)
    }

    override fun createView(
        inflater: LayoutInflater,
        binding: ScrollCardBinding?,
    ): View? = binding?.root

    override fun isNetworkGraphScreen(): Boolean {
        return true
    }

    override fun isConnectedDevicesScreen(): Boolean {
        return true
    }
}
