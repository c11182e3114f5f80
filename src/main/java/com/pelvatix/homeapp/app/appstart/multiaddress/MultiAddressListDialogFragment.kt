/*
 * Shows the user's router cards in a dialog and keeps the list in step with MultiAddressViewModel,
 * which it shares with the other screens on the nav_app graph. Binding the content clears any
 * pending list event and starts a device fetch whose job is kept in the view model. It then
 * submits each non-empty list event to the RouterCardAdapter, and a refresh trigger redraws the
 * rows already shown.
 */
package com.pelvatix.homeapp.app.appstart.multiaddress

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.internal.mlkit_vision_barcode.w9_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.utils.CommonUtils as AppUtils
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants
import app.binding.FrameListBinding
import app.dashboard.init.ActionDispatcher
import app.devices3.HiltDialogFragment
import app.devices3.MultiAddressDialogLambda
import app.devices3.MultiAddressViewModel
import app.devices3.RouterCardAdapter
import app.equipment.router.WpsViewModel

class MultiAddressListDialogFragment :
    HiltDialogFragment<FrameListBinding>() {
    override fun getScreenName() = VZAnalyticConstants.ScreenName.HomeMultiDeviceManagement

    var isDeviceSelected = false

    val homeViewModel: MultiAddressViewModel by navGraphViewModels(R.id.nav_app)
    private val wpsViewModel: WpsViewModel by activityViewModels()

    override fun getPageState() = homeViewModel


    override val setHasOwnHeader: Boolean
        get() = true

    private val multiAddressListAdapter: RouterCardAdapter? by w9_2.k(this, ActionDispatcher(1, this))

    override fun bindContent(binding: FrameListBinding) {
        // Mark any pending list event as handled
        homeViewModel.selectedDevice.value?.consume()

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())

        val viewModel = homeViewModel
        // Each bind starts a new fetch and replaces the job stored in devicesJob.
        viewModel.devicesJob = AppUtils.launchInViewModel(viewModel) { viewModel.fetchDevices() }
        binding.recyclerView.adapter = multiAddressListAdapter

        homeViewModel.selectedDevice.observe(viewLifecycleOwner) { event ->
            val list = event?.consume()
            // Null or empty lists are skipped, so the adapter keeps the rows it already has.
            if (!list.isNullOrEmpty()) {
                multiAddressListAdapter?.submitList(list)
            }
        }

        homeViewModel.refreshTrigger.observe(viewLifecycleOwner) {
            // Redraws every row without submitting a new list.
            multiAddressListAdapter?.notifyDataSetChanged()
        }
    }

    override fun getToolbarTitle(): String? {
        val device = AppUtils.getCurrentDevice()
        var routerName = device?.nickName
        if (routerName.isNullOrBlank()) routerName = null
        // Falls back to name when nickName is null or blank. For example, nickName "  " with name
        // "R1" gives "R1", and the result is null if both are missing.
        if (routerName == null) routerName = device?.name
        return routerName
    }

    override fun isToolbarVisible(): Boolean = false

    override fun getBindingInitializer(): (LayoutInflater) -> FrameListBinding =
        { MultiAddressDialogLambda(this, 0).invoke(it) as FrameListBinding }

    override fun createView(inflater: LayoutInflater, binding: FrameListBinding?): View? {
        return binding?.root
    }
}
