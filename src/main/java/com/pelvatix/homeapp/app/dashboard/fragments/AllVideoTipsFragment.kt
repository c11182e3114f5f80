/*
 * Lists all video tips in a recycler and reports the screen as DeviceDiscoveryAllVideoTips for
 * analytics. When the binding attaches, the heading gets an accessibility suffix and the
 * description text is passed to showMessage. bindContent then observes the shared
 * routerViewModel's video tip list and pushes each non-null list into the adapter.
 */
package com.pelvatix.homeapp.app.dashboard.fragments

import accessibility.showMessage
import com.pelvatix.homeapp.app.dashboard.adapter.DiscoverVideoTipAdapter
import android.view.LayoutInflater
import android.view.View
import app.binding.LinearRecyclerTextBinding
import com.google.android.gms.internal.mlkit_vision_barcode.w9_2
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants.ScreenName
import app.dashboard.callbacks.AllVideoTipsFragmentBase
import viewutils.setContentDescriptionSuffix

class AllVideoTipsFragment : AllVideoTipsFragmentBase<LinearRecyclerTextBinding>() {
    private val TAG: String = "AllVideoTipsFragment"

    override fun getScreenName(): ScreenName {
        return ScreenName.DeviceDiscoveryAllVideoTips
    }
    /**
     * The adapter is created through w9_2.k with null as its first argument, and it receives its
     * rows only through updateItems in bindContent.
     */
    private val videoTipAdapter: DiscoverVideoTipAdapter by w9_2.k(this) {
        DiscoverVideoTipAdapter(null, requireContext())
    }

    private val bindingFactory: (LayoutInflater) -> LinearRecyclerTextBinding = LinearRecyclerTextBinding::inflate

    override fun onBindingAttached(binding: LinearRecyclerTextBinding) {
        binding.apply {
            // Appends ",heading" to the title's spoken description so screen readers treat it as a
            // heading.
            setContentDescriptionSuffix(tvAllVideoTips.text, ",heading", tvAllVideoTips)
            tvAllVideoTipsDescription.apply {
                showMessage(binding.tvAllVideoTipsDescription.text.toString())
            }
        }
    }
    override fun bindContent(binding: LinearRecyclerTextBinding) {
        // Null emissions are skipped, and the list is cast only to List<*>, so its element types
        // are not checked here.
        routerViewModel.videoTipsLiveData.observe(viewLifecycleOwner) { videoTips ->
            (videoTips as List<*>?)?.let { items -> videoTipAdapter.updateItems(items) }
        }
    }

    override fun getBindingInitializer(): (LayoutInflater) -> LinearRecyclerTextBinding {
        return bindingFactory
    }

    /**
     * Creates the fragment's view, using [binding] if initialized.
     * Return the root view or null if the fragment does not show UI.
     */
    override fun createView(inflater: LayoutInflater, binding: LinearRecyclerTextBinding?): View? {
        return binding?.rootView
    }
}
