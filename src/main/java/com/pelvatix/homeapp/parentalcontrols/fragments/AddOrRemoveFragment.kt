/*
 * A screen for adding devices to a group or removing them, driven by navigation arguments and an
 * AddOrRemoveViewModel. onCreate starts the view model's work for the group id. bindContent then
 * fills the header from the arguments, shows a status badge, and attaches the three list adapters
 * and the observers. Those observers run AddOrRemoveUpdater, AddOrRemoveCallback and
 * DeviceCallbackFunction handlers for the view model's paused, loading, details, error and saving
 * streams, tied to the view lifecycle.
 */
package com.pelvatix.homeapp.parentalcontrols.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.AddOrRemoveBinding
import app.devices2.FunctionObserver
import app.parentalcontrol2.AddOrRemoveViewModel
import app.parentalcontrols.ui.AddOrRemoveCallback
import androidx.navigation.NavDirections
import app.parentalcontrols.ui.AddOrRemoveFragmentArgs
import app.parentalcontrols.ui.DeviceGroupDetailToAddOrRemoveArgs
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.ParentalControlDevice
import app.parentalcontrols.ui.AddOrRemoveProvider
import app.parentalcontrols.ui.AddOrRemoveUpdater
import app.parentalcontrols.ui.DeviceCallbackFunction
import compat.ResourceCompat
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.google.android.gms.internal.mlkit_vision_barcode.w9_2
import com.google.crypto.tink.shaded.protobuf.x0_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.utils.BottomDividerDecoration
import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.homeapp.common.view.BaseFragment
import app.devices.binding.RemoveGroupAdapter as AssignedDevicesAdapter
import app.devices.binding.AssignedDeviceListAdapter as OtherGroupDevicesAdapter
import app.devices.binding.AddDeviceHeaderAdapter as UnAssignedDevicesAdapter
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants
import text.TextExtensions

class AddOrRemoveFragment : BaseFragment<AddOrRemoveBinding>() {

    /**
     * Only the size of devices goes into the arguments, not the list itself, and the four trailing
     * values are passed as null.
     */
    companion object {
        /** The way from a group's details to this screen, for [groupId] named [groupName] with [devices]. */
        @JvmStatic
        fun newInstance(groupId: String, groupName: String, devices: List<ParentalControlDevice>): NavDirections =
            DeviceGroupDetailToAddOrRemoveArgs(groupId, groupName, devices.size, null, null, null, null)
    }

    // Using viewModels() delegate
    val deviceViewModel: AddOrRemoveViewModel by viewModels()
    /**
     * Despite its name, this holds the navigation arguments. The group id, name, status, colour
     * code and image fields all come from here.
     */
    val sharedViewModel: AddOrRemoveFragmentArgs by navArgs()

    /**
     * All three adapters are created through w9_2.k with an AddOrRemoveProvider that differs only
     * in its integer: 0, 1 or 2.
     */
    val otherGroupDevicesAdapter: OtherGroupDevicesAdapter by w9_2.k(this, AddOrRemoveProvider(this, 0))

    val unAssignedDevicesAdapter: UnAssignedDevicesAdapter by w9_2.k(this, AddOrRemoveProvider(this, 1)) // 1 = UnAssignedDevicesAdapter

    val assignedDevicesAdapter: AssignedDevicesAdapter by w9_2.k(this, AddOrRemoveProvider(this, 2)) // 2 = AssignedDevicesAdapter

    override fun getScreenName(): VZAnalyticConstants.ScreenName =
        VZAnalyticConstants.ScreenName.DeviceGroupAddRemoveDevice

    var selectedCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is called from onCreate rather than on view creation, so it runs once per fragment
        // instance and not again when the view is rebuilt.
        deviceViewModel.deleteDevice(sharedViewModel.groupId)
    }

    override fun onBindingAttached(binding: AddOrRemoveBinding) {
        // Each header gets the " ,heading" suffix through concatenateText. The unassigned-devices
        // text is applied to two different views.
        TextExtensions.concatenateText(getString(R.string.un_assinged_devices_text), " ,heading", binding.unAssignedDeviceText, null, 6)
        TextExtensions.concatenateText(getString(R.string.device_assigned_text), " ,heading", binding.assignedDeviceText, null, 6)
        TextExtensions.concatenateText(getString(R.string.add_remove_text), " ,heading", binding.addOrRemoveTxt, null, 6)
        TextExtensions.concatenateText(sharedViewModel.groupName, " ,heading", binding.deviceListGroupNameLabel, null, 6)
        TextExtensions.concatenateText(getString(R.string.un_assinged_devices_text), " ,heading", binding.unAssignedDeviceLable, null, 6)
    }

    override fun bindContent(binding: AddOrRemoveBinding) {

        showProgress(null)

        binding.deviceGroupNameText.text =
            getString(R.string.device_assign_text, sharedViewModel.groupName)

        var groupNameWithFirst =
            CommonUtils.capitalizeFirstChar(sharedViewModel.groupName)
        binding.deviceListGroupNameLabel.text = groupNameWithFirst

        // Recomputed from the same group name, so the label and the avatar show identical text.
        groupNameWithFirst = CommonUtils.capitalizeFirstChar(sharedViewModel.groupName)
        binding.deviceListAvatarImageView.apply {
            text = groupNameWithFirst
        }

        // The status check ignores case, so "PAUSE" and "Downtime" both match. Any other value
        // takes the last branch.
        if (sharedViewModel.internetStatus.equals("Pause", ignoreCase = true)) {
            binding.secondaryAvatarImage.setImageResource(R.drawable.ic_pause_white_bg)
            ea_2.T(binding.secondaryAvatarImage)
        } else if (sharedViewModel.internetStatus.equals("downtime", ignoreCase = true)) {
            binding.secondaryAvatarImage.setImageResource(R.drawable.ic_downtime_white_bg)
            ea_2.T(binding.secondaryAvatarImage)
        } else {
            ea_2.z(binding.secondaryAvatarImage)
        }

        // The resulting text is the accessibility phrase, the group name and a heading marker, and
        // it is passed with deviceGroupNameText to x0_2.x.
        val customDeviceGroup =
            getString(R.string.device_assign_accessibility) + " " + sharedViewModel.groupName + " ,heading"

        x0_2.x(false, customDeviceGroup, null, binding.deviceGroupNameText)

        // The avatar gets the group's colour code and a 2 dp value converted to pixels for the
        // current display.
        CommonUtils.applyGroupAvatarStyle(
            binding.deviceListAvatarImageView, sharedViewModel.colorCode,
            CommonUtils.dipToPx(2, binding.root.context)
        )

        binding.assignedListRecyclerview.adapter = assignedDevicesAdapter
        binding.unAssignedListRecyclerview.adapter = unAssignedDevicesAdapter
        binding.deviceListRecyclerview.adapter = otherGroupDevicesAdapter

        // Only the unassigned and assigned lists get dividers and a LinearLayoutManager here.
        // deviceListRecyclerview only receives its adapter.
        addDividers(binding.unAssignedListRecyclerview)
        addDividers(binding.assignedListRecyclerview)

        binding.unAssignedListRecyclerview.layoutManager = LinearLayoutManager(requireContext())
        binding.assignedListRecyclerview.layoutManager = LinearLayoutManager(requireContext())

        attachDeviceObservers(binding)
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so it is dropped when the view is destroyed
     * and attached again on the next bindContent.
     */
    private fun attachDeviceObservers(binding: AddOrRemoveBinding) {
        val vm = deviceViewModel

        // AddOrRemoveUpdater gets the binding, this fragment and an integer, 0, 1 or 2, that
        // differs per stream.
        vm.paused.observe(
            viewLifecycleOwner, FunctionObserver(
                AddOrRemoveUpdater(binding, this, 0), 15
            )
        )

        vm.loadingState4.observe(
            viewLifecycleOwner, FunctionObserver(
                AddOrRemoveUpdater(binding, this, 1), 15
            )
        )

        vm.details.observe(
            viewLifecycleOwner, FunctionObserver(
                AddOrRemoveUpdater(binding, this, 2), 15
            )
        )

        vm.error.observe(viewLifecycleOwner, FunctionObserver(AddOrRemoveCallback(this, 1), 15))

        vm.saving.observe(
            viewLifecycleOwner, FunctionObserver(
                DeviceCallbackFunction(0, this), 15
            )
        )


        val imageUrl = sharedViewModel.imageUrl
        // A null or blank URL leaves both the picture view and the initials avatar as they are.
        // Otherwise the picture view is loaded with the URL paired with imageAddedAt.
        if (!imageUrl.isNullOrBlank()) {
            val imageView = binding.pfpView
            ea_2.T(imageView)
            ea_2.C(binding.deviceListAvatarImageView)
            imageView.loadImage(imageUrl to sharedViewModel.imageAddedAt)
        }

    }

    /**
     * A null view is ignored. Otherwise each call adds another divider decoration with a 6 dp
     * value, so calling it twice on one list stacks two decorations.
     */
    fun addDividers(view: RecyclerView?) {
        view?.apply {
            val drawable = ResourceCompat.getDrawable(requireContext(), R.drawable.divider)
            addItemDecoration(
                BottomDividerDecoration(
                    drawable,
                    CommonUtils.dipToPx(6, requireContext())
                )
            )
        }
    }

    /**
     * Exposes the view model as the page state to BaseFragment.
     */
    override fun getPageState(): Any? {
        return deviceViewModel
    }

    override fun getBindingInitializer(): (LayoutInflater) -> AddOrRemoveBinding = AddOrRemoveBinding::inflate

    override fun createView(inflater: LayoutInflater, binding: AddOrRemoveBinding?): View? {
        // Returns null when no binding was created.
        return binding?.root
    }

}
