/*
 * Lists compatible devices so the user can pick which to enable. bindContent first asks the router
 * view model for an app-state check and observes compatibleDevicesInfoLive. It then starts
 * FetchCompatibleDevicesLambda, refreshes through withBinding, and appends the
 * selectedDevicesMacIds argument to viewModel.deviceIds. Last, it sets up the list, link, continue
 * button and back-press callback. AltaZaDashboardViewModel is shared across the
 * home_awareness_setup navigation graph, and countDevices adds the view model's compatible devices
 * to the ids passed in.
 */
package com.pelvatix.homeapp.altaza.setup.view.fragment

import accessibility.showMessage
import actions.FragmentAction
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.SupportedDevicesBinding
import app.fragment.m0_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.utils.launchInLifecycle
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants.ScreenName
import decoration.ItemSpacingDecoration
import app.devices.rooms.SupportedDevicesAdapter
import home.AppStateCheckLambda
import app.home.ProgressConfig
import app.altaza.AltaZaDashboardViewModel
import app.altaza.setup.CompatibleDeviceFilter
import app.altaza.setup.SupportedDevicesClickListener
import app.altaza.setup.SupportedDevicesFragmentArgs
import app.altaza.setup.SupportedDevicesFragmentBase
import app.altaza.setup.SupportedDevicesObserver
import app.reflect.FetchCompatibleDevicesLambda
import app.reflect.SupportedDeviceViewModel

class SupportedDevicesFragment : SupportedDevicesFragmentBase<SupportedDevicesBinding>() {

    companion object {

        const val DEFAULT_FLAG = 0
    }

    /**
     * Null until bindContent builds it, and replaced by a new instance on each bind.
     */
    var adapter: SupportedDevicesAdapter? = null
    /**
     * Scoped to this fragment and returned by getPageState.
     */
    val viewModel: SupportedDeviceViewModel by viewModels()
    val navArgs: SupportedDevicesFragmentArgs by navArgs()
    private val TAG = "SupportedDevicesFragment"

    /**
     * Every destination in the home_awareness_setup graph shares this instance, and access throws
     * if that graph is not on the back stack.
     */
    val altaZaViewModel: AltaZaDashboardViewModel by hiltNavGraphViewModels(R.id.home_awareness_setup)

    override fun getScreenName(): ScreenName {
        return ScreenName.AltaZaDeviceSelection
    }

    override fun isNotEulaScreen()= false

    override fun getPageState() = viewModel

    /**
     * Shows full-screen progress on every resume, including a return from another screen, and logs
     * at error level.
     */
    override fun onResume() {
        super.onResume()
        logger.error("** $TAG: onResume() **")
        showFullProgress(
            progressConfig = ProgressConfig(
                resources.getString(R.string.compatible_devices_description),
                ""
            )
        )
    }

    override fun onBindingAttached(binding:SupportedDevicesBinding) { binding.apply {
        headerTitle
            .showMessage(getString(R.string.compatible_devices_heading), ",heading")
        compatibleDeviceText
            .showMessage(getString(R.string.your_compatible_device), ",heading")

        // The announced text is chosen from isEnabled when the binding attaches and is not updated
        // if enablement changes later.
        enableDeviceBtn.run {
            if (isEnabled) {
                showMessage(getString(R.string.continue_btn))
            } else {
                showMessage(getString(R.string.continue_btn) + ", " + getString(R.string.son_disabled))
            }
        }
        compatibleDeviceLink.showMessage(getString(R.string.compatible_device))
    } }

    override fun bindContent(binding:SupportedDevicesBinding) { binding.run {
        logger.error("** $TAG: getSupportedDevices() **")
        val routerViewModel = getRouterViewModelInstance()
        routerViewModel.launchInLifecycle(AppStateCheckLambda(routerViewModel, null, true))
        viewModel.compatibleDevicesInfoLive.observe(viewLifecycleOwner,devicesObserver)
        // devicesObserver is registered before this fetch starts, and getRouterViewModelInstance()
        // is called again inside the lambda.
        viewModel.launchInLifecycle {
            FetchCompatibleDevicesLambda(
                getRouterViewModelInstance(),
                viewModel
            )()
        }
        refreshDevices()
        viewModel.apply {
            // A null argument adds nothing; the ids are appended to whatever deviceIds already
            // holds.
            deviceIds.addAll(navArgs.selectedDevicesMacIds ?: arrayOf())
        }
        val context = requireContext()

        adapter = SupportedDevicesAdapter(context, CompatibleDeviceFilter(this@SupportedDevicesFragment))

        deviceList.layoutManager = LinearLayoutManager(requireContext())
        deviceList.isNestedScrollingEnabled = false
        deviceList.addItemDecoration(ItemSpacingDecoration(getContext()))

        compatibleDeviceLink.setOnClickListener(SupportedDevicesClickListener(this@SupportedDevicesFragment, 0))

        enableDeviceBtn.setOnClickListener(SupportedDevicesClickListener(this@SupportedDevicesFragment, 1))

        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed and
        // does not pile up across rebinds.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, m0_2(this@SupportedDevicesFragment, 12))
    } }

    override fun isToolbarVisible(): Boolean {
        return false
    }

    override fun getBindingInitializer() = SupportedDevicesBinding::inflate

    override fun createView(inflater: LayoutInflater, binding: SupportedDevicesBinding?): View? {
        return binding?.root?.rootView
    }

    fun countDevices(): Int {
        // Example: 2 entries in userCompatibleDevices plus 3 ids in the arguments give 5; a null
        // argument counts as 0.
        return viewModel.userCompatibleDevices.size + (navArgs.selectedDevicesMacIds?.size ?: 0)
    }

    fun refreshDevices() {
        withBinding(FragmentAction(24, this))
    }

    /**
     * Built at construction, so it already exists when bindContent registers it on
     * compatibleDevicesInfoLive.
     */
    private val devicesObserver = SupportedDevicesObserver(this, 0)

    /**
     * A second SupportedDevicesObserver on this fragment, built with id 1 and not registered
     * anywhere in this class.
     */
    val selectionListener = SupportedDevicesObserver(this, 1)
}
