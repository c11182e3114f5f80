/*
 * Shows the list of compatible devices. bindContent sets up a vertical list with a divider and
 * shows a progress indicator with this screen's title and description. It then registers
 * devicesObserver on the view model's result and asks the view model to fetch all devices. The
 * icon and title get the same listener type, told apart only by index 0 and 1. The view model is
 * scoped to this fragment and is returned as the page state, and both the app bar and the toolbar
 * are hidden.
 */
package com.pelvatix.homeapp.altaza.setup.view.fragment

import app.binding2.BindingFactory
import app.support.adapter.SupportListAdapter
import android.view.LayoutInflater
import android.view.View
import androidx.camera.camera2.internal.e0_2
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RelativeListBinding
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.utils.BottomDividerDecoration
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants
import app.home.ProgressConfig
import app.altaza.setup.CompatibleDeviceClickListener
import app.altaza.setup.CompatibleDeviceFragmentArgs
import app.altaza.setup.CompatibleDeviceFragmentBase
import app.reflect.DeviceConfigViewModel

class CompatibleDeviceFragment : CompatibleDeviceFragmentBase<RelativeListBinding>() {
    var adapter: SupportListAdapter? = null

    /**
     * Runs on each binding, so a fresh adapter and decoration are created every time the view is
     * rebuilt.
     */
    override fun bindContent(binding: RelativeListBinding) {
        adapter = SupportListAdapter()
        val mRecyclerView = binding.recyclerView
        // Tells RecyclerView that changes to the item content do not change its own size, so it
        // can skip a full relayout on updates.
        mRecyclerView.setHasFixedSize(true)
        val mLayoutManager = LinearLayoutManager(requireContext())
        mRecyclerView.layoutManager = mLayoutManager

        showProgress(
            ProgressConfig(
                title = getString(R.string.compatible_Devices_Title),
                desc = getString(R.string.compatible_devices_description)
            )
        )

        // The observer is tied to the view lifecycle, so it stops receiving results once the view
        // is destroyed.
        viewModel.result.observe(viewLifecycleOwner, devicesObserver)
        viewModel.fetchAllDevices()

        mRecyclerView.addItemDecoration(BottomDividerDecoration(ContextCompat.getDrawable(requireContext(), R.drawable.divider), 0))

        binding.icon.setOnClickListener(CompatibleDeviceClickListener(this, 0))
        binding.title.setOnClickListener(CompatibleDeviceClickListener(this, 1))
    }

    /**
     * Initialized when the fragment is constructed, before bindContent runs, so the same observer
     * instance is reused on every rebuild.
     */
    private val devicesObserver = e0_2(8, this)

    override fun getScreenName() = VZAnalyticConstants.ScreenName.AltaZaCompatibleDevices


    override fun getBindingInitializer(): (LayoutInflater) -> RelativeListBinding = { BindingFactory(7).invoke(it) as RelativeListBinding }

    /**
     * With ownerProducer returning this, the view model belongs to this fragment rather than to
     * its activity or a parent.
     */
    val viewModel by viewModels<DeviceConfigViewModel>(
        ownerProducer = { this }
    )

    private val args by navArgs<CompatibleDeviceFragmentArgs>()
    override fun shouldShowAppBar() = false
    override fun isToolbarVisible() = false

    /**
     * Returns null when no binding was supplied; otherwise returns the root of the view hierarchy
     * holding the binding's root.
     */
    override fun createView(inflater: LayoutInflater, binding: RelativeListBinding?): View? =
        binding?.root?.rootView


    override fun getPageState(): Any? = viewModel
}
