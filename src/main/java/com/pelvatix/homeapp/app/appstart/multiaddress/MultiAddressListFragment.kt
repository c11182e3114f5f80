/*
 * Shows the router cards as a full-page list inside a NestedScrollView, with the toolbar and app
 * bar hidden. It shares MultiAddressViewModel on the nav_app graph with the home name dialog and
 * the list dialog. Binding clears any pending list event, starts a device fetch and submits each
 * non-empty list event to its RouterCardAdapter. Unlike the dialog list, it does not observe
 * refreshTrigger, so rows change only when a new non-empty list arrives.
 */
package com.pelvatix.homeapp.app.appstart.multiaddress

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.bootup.SessionController
import androidx.core.widget.NestedScrollView
import app.dashboard.init.ActionDispatcher
import androidx.viewbinding.ViewBindings
import com.google.android.gms.internal.mlkit_vision_barcode.w9_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.utils.CommonUtils as AppUtils
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants
import app.binding.ScrollListBinding
import app.devices3.HiltListFragment
import app.devices3.MultiAddressViewModel
import app.devices3.RouterCardAdapter

class MultiAddressListFragment :
    HiltListFragment<ScrollListBinding>() {
    override fun getScreenName() = VZAnalyticConstants.ScreenName.HomeMultiDeviceManagement

    private val homeViewModel: MultiAddressViewModel by navGraphViewModels(R.id.nav_app)

    override fun getPageState() = homeViewModel

    private val listViewModel: SessionController by activityViewModels()


    override fun isToolbarVisible(): Boolean = false

    override fun shouldShowAppBar(): Boolean = false


    private val multiAddressListAdapter: RouterCardAdapter? by w9_2.k(this, ActionDispatcher(2, this))

    /** The address list's adapter, while the view exists. */
    val adapter: RouterCardAdapter? get() = multiAddressListAdapter

    override fun bindContent(binding: ScrollListBinding) {
        // Hides the toolbar at bind time, in addition to returning false from isToolbarVisible.
        setToolbarVisible(false)
        // Mark any pending list event as handled
        homeViewModel.selectedDevice.value?.consume()

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())

        val viewModel = homeViewModel
        // As in the dialog list, the new job replaces whatever devicesJob the shared view model
        // held, including one started by the other screen.
        viewModel.devicesJob = AppUtils.launchInViewModel(viewModel) { viewModel.fetchDevices() }
        binding.recyclerView.adapter = multiAddressListAdapter

        homeViewModel.selectedDevice.observe(viewLifecycleOwner) { event ->
            val list = event?.consume()
            // Null or empty lists are ignored, leaving the current rows in place.
            if (!list.isNullOrEmpty()) {
                multiAddressListAdapter?.submitList(list)
            }
        }

    }


    /**
     * Inflated without a parent, and the layout's root must be a NestedScrollView or the cast
     * throws. The recycler is found by the addressRecyclerview id.
     */
    override fun getBindingInitializer(): (LayoutInflater) -> ScrollListBinding = { inflater ->
        val view = inflater.inflate(R.layout.fragment_multi_service_address_list, null, false)
        ScrollListBinding(view as NestedScrollView, ViewBindings.findChildViewById(view, R.id.addressRecyclerview))
    }

    override fun createView(inflater: LayoutInflater, binding: ScrollListBinding?): View? {
        return binding?.root
    }

}
