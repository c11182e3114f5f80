/*
 * Shows a vertical list of equipment backed by DeviceDetailViewModel. onCreate seeds
 * parentalControlResult from an optional JSON argument and starts ServiceIdEnabledAction.
 * bindContent then sets up the RecyclerView and starts a device-list fetch only when
 * parentalControlResultLive has no value yet. Rendering is driven by the observers on
 * parentalControlResultLive and deviceListLive, and pull to refresh always refetches with a
 * loader.
 */
package com.pelvatix.homeapp.app.dashboard.fragments

import app.actions.UiActionFunction
import app.discovery.EquipmentListAdapter as HomeExtenderListAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.callbacks.EquipmentListFragmentBase
import com.google.android.gms.internal.mlkit_vision_barcode.w9_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.app.dashboard.EquipmentInfo
import com.pelvatix.homeapp.common.utils.BottomDividerDecoration
import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants
import app.connecteddevices.DeviceDetailViewModel
import app.connecteddevices.FetchDeviceListAction
import app.connecteddevices.ServiceIdEnabledAction
import app.binding.EquipmentListBinding
import launcher.BindingFunction
import app.dashboard.init.ActionDispatcher as HomeExtenderListInit
import app.dashboard.init.LambdaDispatcher
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import app.home.adapter.ClickDispatcher
import app.devices2.FunctionObserver

/**
 * Equipment list fragment
 */
class EquipmentListFragment :
    EquipmentListFragmentBase<EquipmentListBinding>() {
    /**
     * Scoped to this fragment by viewModels(), so onCreate and bindContent work on the same
     * instance.
     */
    val viewModel: DeviceDetailViewModel by viewModels()

    private val bindingFactory: (LayoutInflater) -> EquipmentListBinding = BindingFunction(16)

    /**
     * Get the screen name
     */
    override fun getScreenName() = VZAnalyticConstants.ScreenName.EquipmentList

    /**
     * Get binding initializer
     */
    override fun getBindingInitializer() = bindingFactory

    /**
     * Retrieve bindings
     */
    override fun createView(inflater: LayoutInflater, binding: EquipmentListBinding?): View? = binding?.root

    /**
     * Adapter supplied by the delegate with ActionDispatcher variant 6; it is attached to the
     * RecyclerView in bindContent.
     */
    val homeExtenderListAdapter: HomeExtenderListAdapter by w9_2.k(
        this,
        HomeExtenderListInit(
            6, this@EquipmentListFragment
        )
    )

    /**
     * Get the initial state
     */
    override fun getPageState() = viewModel

    /**
     * Set the initial values
     */
    override fun bindContent(binding: EquipmentListBinding) {
        binding.equipmentListScreen.layoutManager = LinearLayoutManager(
            requireContext(),
            RecyclerView.VERTICAL, false
        )
        val bottomDivider = ContextCompat.getDrawable(requireContext(), R.drawable.divider)
        // 16 dp is converted to pixels and used as the divider's left inset, so each divider
        // starts indented from the row's left edge.
        val marginInPixels = CommonUtils.dipToPx(
            16,
            requireContext()
        )

        binding.equipmentListScreen.addItemDecoration(
            BottomDividerDecoration(
                divider = bottomDivider,
                leftInset = marginInPixels
            )
        )

        binding.equipmentListScreen.adapter =
            homeExtenderListAdapter
        // Without an item animator, list changes are applied without change animations.
        binding.equipmentListScreen.itemAnimator = null
        // When the live value is already set, no request or loader is started, and the observers
        // below render the existing value.
        if (viewModel.parentalControlResultLive.value == null) {
            showProgress(null)
            CommonUtils.executeCoroutine(viewModel) {
                FetchDeviceListAction(viewModel, false)()
            }
        }

        // Both observers use viewLifecycleOwner, so they detach when the view is destroyed.
        viewModel.parentalControlResultLive
            .observe(
                viewLifecycleOwner,
                FunctionObserver(LambdaDispatcher(5, this@EquipmentListFragment), 15)
            )

        viewModel.deviceListLive
            .observe(
                viewLifecycleOwner,
                FunctionObserver(UiActionFunction(6, binding, this), 15)
            )

        binding.closeBtn.setOnClickListener(ClickDispatcher(16, this))
    }

    /**
     * Method to call the list api to get fresh records while user pulls down to refresh
     */
    override fun onRefreshRequested() {
        // Unlike bindContent, refresh fetches regardless of any existing value.
        observeBackPress()
        showProgress(null)
        CommonUtils.executeCoroutine(viewModel) { FetchDeviceListAction(viewModel, false)() }
    }

    /**
     * On create Equipment list
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or blank argument is skipped. Malformed JSON throws, the exception becomes
        // null, and parentalControlResult is then left unchanged; for example, "" is skipped and
        // "abc" fails decoding.
        arguments?.getString("EQUIPMENT_LIST")?.takeIf { it.isNotBlank() }?.let { equipmentInfo ->
            try {
                Json.decodeFromString(ListSerializer(EquipmentInfo.serializer()), equipmentInfo)
            } catch (e: Exception) {
                null
            }?.let {
                viewModel.parentalControlResult.value = it
            }
        }

        // Runs on every onCreate, whether or not the argument was present or parsed.
        CommonUtils.executeCoroutine(viewModel) { ServiceIdEnabledAction(viewModel)() }
    }
}
