/*
 * Builds the screen for assigning devices to a parental-control group. bindContent wires two
 * vertical lists, one for unassigned and one for assigned devices, and fills the heading and
 * initials avatar from the group id. It attaches click listeners that share one listener class and
 * differ only by an integer code. The view model is scoped to the parental-controls navigation
 * graph, so its group id, photo and device lists are shared with the other destinations in that
 * graph. Four LiveData streams (enrolled, pending and history devices, and toast state) are
 * observed against the view lifecycle.
 */
package com.pelvatix.homeapp.parentalcontrols.fragments

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.devices.binding.AddDeviceHeaderAdapter
import app.devices.binding.RemoveGroupAdapter
import app.dashboard.callbacks.BindingAction
import app.dashboard.callbacks.BindingActionLambda
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.google.android.gms.internal.mlkit_vision_barcode.w9_2
import com.google.crypto.tink.shaded.protobuf.x0_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants.ScreenName
import app.binding.AssignDevicesBinding
import app.parentalcontrols.ui.AssignDevicesClickListener
import app.parentalcontrols.ui.AssignDevicesFactory
import app.parentalcontrols.ui.AssignDevicesObserver
import app.parentalcontrols.ui.AssignDevicesStateHandler
import app.parentalcontrols.ui.HiltAssignDevicesFragment
import app.devices2.FunctionObserver
import app.parentalcontrol2.DeviceListViewModel

class AssignDevicesFragment: HiltAssignDevicesFragment<AssignDevicesBinding>() {

    /**
     * Both adapters come from the same factory class and differ only in its integer argument, 0
     * here and 1 for the assigned list, so the codes must stay matched to the adapter types
     * declared.
     */
    val unAssignedDevicesAdapter: AddDeviceHeaderAdapter by w9_2.k(this, AssignDevicesFactory(this, 0))
    private val assignedDevicesAdapter: RemoveGroupAdapter by w9_2.k(this, AssignDevicesFactory(this, 1))

    var position = 0

    override fun getScreenName(): ScreenName =
            ScreenName.DeviceGroupAssignDevice


    /**
     * Lives as long as the nav_parental_controls back-stack entry, so values set by earlier
     * screens in that graph, such as groupId and photoUri, are already present when this fragment
     * binds.
     */
    val viewModel: DeviceListViewModel by navGraphViewModels(R.id.nav_parental_controls)

    override fun getPageState(): Any =
            viewModel

    override fun isNotEulaScreen() = false

    override fun getBindingInitializer(): (LayoutInflater) -> AssignDevicesBinding = AssignDevicesBinding::inflate

    override fun bindContent(binding: AssignDevicesBinding) {
        showProgress(null)
        binding.unAssignedDevicesRecyclerView.adapter = unAssignedDevicesAdapter
        binding.assignedDevicesRecyclerView.adapter = assignedDevicesAdapter
        withBinding(BindingAction(binding.unAssignedDevicesRecyclerView, false, 7))
        withBinding(BindingAction(binding.assignedDevicesRecyclerView, false, 7))
        binding.unAssignedDevicesRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        }
        binding.assignedDevicesRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        }
        // The group id is the format argument of the heading string, so the string resource must
        // keep a placeholder for it.
        binding.assignDevicesHeading.text = getString(R.string.assign_device_heading, viewModel.groupId)
        // Accessibility description announced for the heading
        val headingText = getString(R.string.assign_device_heading_accessibility) + " " + (viewModel.groupId) + " ,heading"
        x0_2.x(false, headingText, null, binding.assignDevicesHeading)
        binding.avatarImageView.text = CommonUtils.capitalizeFirstChar(viewModel.groupId)
        // These three listeners and the Done listener below are one class told apart by codes 0 to
        // 3; each control needs its own code.
        binding.switchDeviceGroup.setOnClickListener(AssignDevicesClickListener(this, 0))
        binding.switchDeviceText.setOnClickListener(AssignDevicesClickListener(this, 1))
        binding.assignDeviceCancelBtn.setOnClickListener(AssignDevicesClickListener(this, 2))
        // Observing with viewLifecycleOwner stops callbacks once the view is destroyed, so
        // re-running bindContent for a new view adds no duplicate live observers.
        viewModel.enrolledDevicesLive.observe(viewLifecycleOwner, FunctionObserver(AssignDevicesObserver(this, binding), 16))

        // Show the group photo and hide the initials when a photo is set
        (viewModel.photoUri)?.let {
            // Runs only when photoUri is non-null; without a photo the avatar initials are left as
            // set above.
            ea_2.T(binding.pfpView)
            (binding.pfpView.binding.layout as AppCompatImageView).setImageURI(it)
            ea_2.C(binding.avatarImageView)
        }

        // The pending-devices callback receives the binding twice along with the fragment.
        viewModel.pendingDevicesLive.observe(viewLifecycleOwner, FunctionObserver(BindingActionLambda(binding, this, binding, 13), 16))

        // The constructor arguments are in the reverse order from the enrolled-devices observer
        // (binding first, then fragment); the two calls are not interchangeable.
        viewModel.historyDevicesLive.observe(viewLifecycleOwner, FunctionObserver(AssignDevicesObserver(binding, this), 16))

        viewModel.toastStateLive.observe(viewLifecycleOwner, FunctionObserver(AssignDevicesStateHandler(this, 0), 16))
        binding.doneBtn.setOnClickListener(AssignDevicesClickListener(this, 3))
    }


    /**
     * Returns null when no binding was created, so no view is supplied.
     */
    override fun createView(inflater: LayoutInflater, binding: AssignDevicesBinding?): View? = binding?.root

}
