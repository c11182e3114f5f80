package com.pelvatix.homeapp.networkmanagament.devices.fragment

import accessibility.applyContentDescription
import app.devices.SearchHistoryAdapter as DeviceSearchHistoryAdapter
import app.devices.UnassignedDevicesAdapter
import android.os.Bundle
import android.view.LayoutInflater
import androidx.navigation.NavDirections
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.navArgs
import app.awareness.FragmentActionClickListener
import app.binding.DevicesSearchBinding
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.google.android.gms.internal.mlkit_vision_barcode.w9_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.utils.BottomDividerDecoration
import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants
import app.connecteddevices.ConnectedDevicesViewModel
import app.connecteddevices.FetchDevicesLambda
import connecteddevices.LoadDevicesLambda
import app.connecteddevices.SearchHistoryViewModel
import app.devices2.DevicesSearchBaseFragment
import app.devices2.DevicesSearchEditorListener
import app.devices2.DevicesSearchFragmentArgs
import app.devices2.DevicesSearchSupplier
import app.devices2.FunctionObserver
import app.devices2.SearchClickListener
import devices.SearchHistoryCallback
import devices.SearchStateCallback
import viewutils.setHeadingDescription
import viewutils.setHeadingDescriptionText
import watchers.SearchTextWatcher

class DevicesSearchFragment : DevicesSearchBaseFragment<DevicesSearchBinding>() {

    /**
     * Scoped to the network_device_management navigation graph rather than to this fragment, so
     * other screens in that graph share the same instance; getPageState hands this instance to the
     * base class.
     */
    val searchViewModel: ConnectedDevicesViewModel by
        hiltNavGraphViewModels(R.id.network_device_management)

    /**
     * Scoped to this fragment alone, so the search history state is dropped together with the
     * fragment.
     */
    val historyViewModel: SearchHistoryViewModel by
        viewModels()

    /**
     * Only sonPageNavigation is read from these arguments: it decides whether bindContent fetches
     * devices at once and which loading path onRefreshRequested takes.
     */
    val flagsProvider: DevicesSearchFragmentArgs by
        navArgs()

    /**
     * Built from the same supplier type as deviceSearchAdapter, differing only in the second
     * argument; this one feeds devicesRecyclerView.
     */
    val adapter: UnassignedDevicesAdapter by
        w9_2.k(this, DevicesSearchSupplier(this, 0))

    /**
     * Attached to historyRecyclerView in bindContent.
     */
    val deviceSearchAdapter: DeviceSearchHistoryAdapter by
        w9_2.k(this, DevicesSearchSupplier(this, 1))

    /**
     * Returned by getBindingInitializer, so the base class inflates the layout through it.
     */
    private val bindingInflater: (LayoutInflater) -> DevicesSearchBinding =
        DevicesSearchBinding::inflate

    override fun getScreenName(): VZAnalyticConstants.ScreenName {
            return VZAnalyticConstants.ScreenName.DeviceSearch
        }

    override fun getPageState(): ConnectedDevicesViewModel {
            return searchViewModel
        }

    override fun isNotEulaScreen(): Boolean {
            return false
        }

    override val hasBottomBar: Boolean
        get() {
            return false
        }

    /**
     * The three heading views get their text plus the ",heading" suffix as their accessibility
     * description. The count view's description is built from whatever text it holds at this
     * moment, so a later change to that text does not update the description here.
     */
    override fun onBindingAttached(binding: DevicesSearchBinding) {
        setHeadingDescription(getString(R.string.recent_searches_text), ",heading", binding.tvDeviceGroupsTitle, null, 6)
        setHeadingDescription(getString(R.string.no_device_found), ",heading", binding.noDeviceText, null, 6)
        val countText = binding.searchDevicesCountText
        setHeadingDescriptionText(countText.text, ",heading", countText, null, 6)
        applyContentDescription(binding.backNavigation, getString(R.string.cancel_search_text), null, 6)
        applyContentDescription(binding.searchEditDevices, getString(R.string.search_device_edit_input_text), null, 6)
        applyContentDescription(binding.clearText, getString(R.string.cancel_search_history), null, 6)
    }

    /**
     * When sonPageNavigation is set, the device fetch is launched before any adapter or observer
     * is attached. The history is then seeded, and both lists, the click listeners, the observers
     * and the text listeners are wired; every observer is bound to viewLifecycleOwner, so it stops
     * when the view is destroyed.
     */
    override fun bindContent(binding: DevicesSearchBinding) {
        if (flagsProvider.sonPageNavigation) {
            val viewModel = searchViewModel
            CommonUtils.launchInViewModelScope(viewModel, FetchDevicesLambda(viewModel, null))
        }
        val history = historyViewModel
        // LiveData's value setter must run on the main thread; the stored history is wrapped in a
        // ConsumableEvent so an observer can tell whether it has already been handled.
        history.searchHistoryLiveData
            .value = ConsumableEvent(history.getSearchHistory())
        binding.devicesRecyclerView
            .setAdapter(adapter)
        binding.historyRecyclerView
            .setAdapter(deviceSearchAdapter)
        binding.backNavigation
            .setOnClickListener(FragmentActionClickListener(13, this))
        val searchEditDevices = binding.searchEditDevices
        // Focus moves to the search field as soon as the screen binds.
        searchEditDevices.requestFocus()
        ea_2.C(binding.noDeviceText)
        ea_2.C(binding.noDeviceTextDec)
        // This listener and the one on clearText use the same class with the arguments in opposite
        // order, so each one is a separate constructor.
        binding.clearSearchButton
            .setOnClickListener(SearchClickListener(binding, this))
        val root: View = binding.root
        // Each device row gets a divider drawn with a 16 dp spacing, converted to pixels for this
        // view's context.
        val drawable = ContextCompat.getDrawable(root.context, R.drawable.divider)
        val spacing = CommonUtils.dipToPx(16, root.context)
        binding.devicesRecyclerView
            .addItemDecoration(BottomDividerDecoration(drawable, spacing, false))
        // Uses SearchStateCallback with mode 1; the refresh path in onRefreshRequested uses mode 0
        // on pendingLiveData instead.
        searchViewModel.loadingState2
            .observe(viewLifecycleOwner, FunctionObserver(SearchStateCallback(this, 1), 3))
        historyViewModel.searchHistoryItems
            .observe(viewLifecycleOwner, FunctionObserver(SearchHistoryCallback(binding, this, 0), 3))
        searchEditDevices.setOnEditorActionListener(DevicesSearchEditorListener(binding, this))
        binding.clearText
            .setOnClickListener(SearchClickListener(this, binding))
        searchEditDevices.addTextChangedListener(SearchTextWatcher(2, binding, this))
    }

    /**
     * stopRefreshing runs before either reload starts, so the refresh indicator does not wait for
     * the data.
     */
    override fun onRefreshRequested() {
        stopRefreshing()
        if (flagsProvider.sonPageNavigation) {
            val viewModel = searchViewModel
            CommonUtils.launchInViewModelScope(viewModel, FetchDevicesLambda(viewModel, null))
        } else {
            // Removing every pendingLiveData observer tied to the view owner first stops repeated
            // refreshes from stacking duplicate observers that would each fire the callback.
            searchViewModel.pendingLiveData.removeObservers(viewLifecycleOwner)
            searchViewModel.pendingLiveData
                .observe(viewLifecycleOwner, FunctionObserver(SearchStateCallback(this, 0), 3))
            val viewModel = searchViewModel
            // Show the progress state before the device list is reloaded
            viewModel.showProgressEvent.value = ConsumableEvent(true)
            // The device load starts only after the progress event has been posted, and the final
            // argument is false.
            CommonUtils.launchInViewModelScope(viewModel, LoadDevicesLambda(viewModel, null, false))
        }
    }

    override fun getBindingInitializer(): (LayoutInflater) -> DevicesSearchBinding {
        return bindingInflater
    }

    /**
     * Returns null when no binding exists.
     */
    override fun createView(inflater: LayoutInflater, binding: DevicesSearchBinding?): View? {
        return binding?.root
    }

    companion object {
        /** The way to this screen; with [sonPageNavigation] it fetches the devices itself. */
        @JvmStatic
        fun createDirections(sonPageNavigation: Boolean): NavDirections =
            object : NavDirections {
                // The argument key must match the name that navArgs reads into
                // DevicesSearchFragmentArgs, or sonPageNavigation will not arrive.
                override val actionId: Int = R.id.devicesSearchFragment
                override val arguments: Bundle = Bundle().apply {
                    putBoolean("sonPageNavigation", sonPageNavigation)
                }
            }

        /** The same as [createDirections]. */
        @JvmStatic
        fun createNavDirections(sonPageNavigation: Boolean): NavDirections = createDirections(sonPageNavigation)
    }
}
