/*
 * Shows a bottom sheet that lists devices in a RecyclerView. The layout id comes from the
 * navigation arguments. onViewCreated keeps the content layout, adds an inset divider, attaches a
 * lazily built adapter and observes deviceControlsSource for the view's lifetime. getViewHeight
 * reads contentLayout, so it only works after onViewCreated has run.
 */
package com.pelvatix.homeapp.app.dashboard.fragments

import app.devices.UnassignedDevicesAdapter

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView

import app.dashboard.init.LambdaDispatcher

import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.utils.CommonUtils as AppUtils2
import com.pelvatix.homeapp.common.utils.BottomDividerDecoration

import app.dashboard.callbacks.DiscoverDevicesBottomSheetArgs
import app.dashboard.callbacks.DiscoverDevicesBottomSheetBase
import app.dashboard.callbacks.DiscoverDevicesLambda

import app.home2.DashboardViewModel
import devicediscovery.DiscoverDevicesViewModel

class DiscoverDevicesBottomSheet : DiscoverDevicesBottomSheetBase() {
    /**
     * navArgs reads the fragment arguments, so this works only once they have been set.
     */
    override fun getLayoutId(): Int =
            bottomSheetViewModel.layoutId
    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var contentLayout: LinearLayout
    /**
     * Uses the same owner producer, DiscoverDevicesLambda(this, 1), as viewModelLazy.
     */
    private val devicesViewModel: DashboardViewModel by viewModels(ownerProducer = DiscoverDevicesLambda(this, 1))

    private val bottomSheetViewModel: DiscoverDevicesBottomSheetArgs by navArgs()

    /** The view model that hands the picked device to the owner given by DiscoverDevicesLambda. */
    val viewModelLazy: Lazy<DiscoverDevicesViewModel> = viewModels(ownerProducer = DiscoverDevicesLambda(this, 1))

    override fun getViewHeight(): Int {
        return contentLayout.height
    }



    /**
     * Built by DiscoverDevicesLambda(this, 0) on first access, which happens when the recycler
     * view gets its adapter.
     */
    val deviceAdapter: UnassignedDevicesAdapter by lazy(DiscoverDevicesLambda(this, 0))



    override fun onViewCreated(view: View, arguments: Bundle?) {
        super.onViewCreated(view, arguments)
        contentLayout = view.findViewById<LinearLayout>(
            R.id.contentLayout)!!
        val recyclerView = view.findViewById<RecyclerView>(R.id.rvDevices)!!

        // The divider inset is 16 dip converted to pixels for the current context.
        recyclerView.addItemDecoration(BottomDividerDecoration(
            ContextCompat.getDrawable(requireContext(), R.drawable.divider),
            AppUtils2.dipToPx(16, requireContext()))
        )
        recyclerView.adapter = deviceAdapter
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed.
        devicesViewModel.deviceControlsSource.observe(
            viewLifecycleOwner,
            Observer(LambdaDispatcher(4, this))
        )
    }
}
