/*
 * A bottom sheet that shows the devices of the current group apart from those of other groups,
 * driven by the DeviceListViewModel scoped to the parental controls navigation graph.
 * onViewCreated binds the views once, then three LiveData observers keep the sheet current: device
 * history fills the two adapters, the delete state swaps the content for a progress bar and locks
 * cancelling, and pending devices refresh the counts. The assigned count is read from the adapter,
 * so it depends on the history observer having run first.
 */
package com.pelvatix.homeapp.parentalcontrols.fragments

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.google.android.gms.internal.mlkit_vision_barcode.w9_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.utils.BottomDividerDecoration
import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.homeapp.parentalcontrols.DeviceGroupImageView
import com.pelvatix.homeapp.parentalcontrols.adapter.AssignedDevicesAdapter
import com.pelvatix.homeapp.parentalcontrols.adapter.OtherGroupDevicesAdapter
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.ParentalControlDevice
import app.devices.binding.AssignedDeviceListAdapter
import app.devices.binding.RemoveGroupAdapter
import app.parentalcontrols.ui.HiltSwitchDevicesBottomSheet
import app.parentalcontrols.ui.SwitchDevicesFactory
import app.parentalcontrols.ui.SwitchDevicesFragmentArgs
import app.parentalcontrol2.DeviceListViewModel

class SwitchDevicesFragment : HiltSwitchDevicesBottomSheet() {

    override fun getLayoutId() = R.layout.assigned_pc_bottom_sheet
    /**
     * contentLayout is lateinit and set in onViewCreated, so calling this earlier throws
     * UninitializedPropertyAccessException; before layout the height is 0 and the result is just
     * the 24dp extra.
     */
    override fun getViewHeight(): Int {
        return contentLayout.height + CommonUtils.dipToPx(24, requireContext())
    }

    private lateinit var contentLayout: LinearLayout
    var selectedId: String = ""
    var selectedDevice: ParentalControlDevice? = null
    private val devicesToSwitch by lazy { mutableListOf<ParentalControlDevice>() }
    private val assignedDevicesAdapter: AssignedDevicesAdapter by w9_2.k(this) {
        AssignedDevicesAdapter()
    }
    private val otherGroupDevicesAdapter: OtherGroupDevicesAdapter by w9_2.k(this) {
        OtherGroupDevicesAdapter()
    }
    val removeListAdapter: RemoveGroupAdapter? by w9_2.k(this, SwitchDevicesFactory(this, 0))
    private val assignedDeviceListAdapter: AssignedDeviceListAdapter? by w9_2.k(this, SwitchDevicesFactory(this, 1))
    private val idsArg: SwitchDevicesFragmentArgs by navArgs()

    fun getAssignedDeviceAdapter() = assignedDeviceListAdapter

    fun requireIdsArg() = idsArg


    val viewModel: DeviceListViewModel by navGraphViewModels(R.id.nav_parental_controls)

    private var selectedTitle = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This works before contentLayout is assigned below, because setLoading finds its own
        // views through requireView rather than using the field.
        setLoading(false)
        val switchDeviceInfoText = view.findViewById<TextView>(R.id.switch_device_info_text)!!
        contentLayout = view.findViewById<LinearLayout>(R.id.contentLayout)!!
        switchDeviceInfoText.text =
            getString(R.string.switch_device_to_text, viewModel.groupId)
        val currentGroupNameLabel = view.findViewById<TextView>(R.id.current_group_name_label)!!
        val currentGroupConstrain = view.findViewById<ConstraintLayout>(R.id.current_group_constrain)!!
        val currentAvatarImageView = view.findViewById<TextView>(R.id.current_avatar_image_view)!!
        val currentGroupNameCount = view.findViewById<TextView>(R.id.current_group_name_count)!!
        val pfpView = view.findViewById<DeviceGroupImageView>(R.id.pfpView)!!
        val deviceUpdateCount = view.findViewById<TextView>(R.id.device_update_count)!!
        // The URI is loaded by casting the pfpView binding's layout view to ImageView, which
        // throws ClassCastException if that view is anything else; with no photo the text avatar
        // set below is what shows.
        viewModel.photoUri?.let { uri ->
            ea_2.T(pfpView)
            ea_2.C(currentAvatarImageView)
            (pfpView.binding.layout as android.widget.ImageView).setImageURI(uri)
        }
        currentGroupNameLabel.text = CommonUtils.capitalizeFirstChar(viewModel.groupId)
        // Color.parseColor throws IllegalArgumentException unless defaultColor is a colour string
        // it accepts, such as "#FF8800".
        currentAvatarImageView.setTextColor(Color.parseColor(viewModel.defaultColor))
        // The avatar text is the whole capitalised groupId, not just its first letter.
        currentAvatarImageView.text = CommonUtils.capitalizeFirstChar(viewModel.groupId)
        val assignedDevicesRecycler =
            view.findViewById<RecyclerView>(R.id.current_group_assigned_devices_recycler_view)!!
        val dividerWidth = CommonUtils.dipToPx(8, requireContext())
        val drawableDivider =
            ContextCompat.getDrawable(requireContext(), R.drawable.divider)
        assignedDevicesRecycler.addItemDecoration(
            BottomDividerDecoration(
                drawableDivider,
                dividerWidth
            )
        )
        assignedDevicesRecycler.adapter = assignedDevicesAdapter
        val otherGroupDevicesRecycler = view.findViewById<RecyclerView>(R.id.otherGroupList)!!
        otherGroupDevicesRecycler.adapter = otherGroupDevicesAdapter
        // A device belongs to the current group when its mac matches any assigned
        // mac, ignoring case. If assignedDevices is empty, every device lands in the
        // other-groups list. Each update does one scan of assignedDevices per device.
        viewModel.historyDevicesLive.observe(viewLifecycleOwner) { response ->
            // Split the devices into those of the current group and those of other groups
            val totalDeviceGroups =
                response.flatMap { it.devices.orEmpty() }.partition { deviceItem ->
                    viewModel.assignedDevices.any { assignedDevice ->
                        assignedDevice.mac.equals(deviceItem.mac, ignoreCase = true)
                    }
                }
            // For example, with one assigned mac "AA:BB" and devices "aa:bb" and "cc:dd", the
            // first list holds aa:bb and the second holds cc:dd.
            assignedDevicesAdapter.setData(totalDeviceGroups.first)
            otherGroupDevicesAdapter.setData(totalDeviceGroups.second, this)
        }
        viewModel.deleteInProgressLive.observe(viewLifecycleOwner) { isDeleteInProgress ->
            dialog?.setCancelable(!isDeleteInProgress)
            setLoading(isDeleteInProgress)
        }
        viewModel.pendingDevicesLive.observe(viewLifecycleOwner) { pendingDevices ->
            currentGroupNameCount.text = currentGroupConstrain.context.resources.getString(
                R.string.device_count,
                assignedDevicesAdapter.itemCount
            )
            deviceUpdateCount.text = pendingDevices.size.toString()
            // The label is set again here, so a groupId that changed after onViewCreated shows up
            // on the next pending update.
            currentGroupNameLabel.text = CommonUtils.capitalizeFirstChar(viewModel.groupId)
        }

    }

    // Shows either the progress bar or the content
    fun setLoading(showLoading: Boolean) {
        // requireView throws IllegalStateException when there is no view, so this may only be
        // called while the view exists.
        val progressBar = requireView().findViewById<ProgressBar>(R.id.progress_bar)!!
        val contentLayout = requireView().findViewById<LinearLayout>(R.id.contentLayout)!!
        contentLayout.visibility = if (showLoading) View.GONE else View.VISIBLE
        progressBar.visibility = if (showLoading) View.VISIBLE else View.GONE
    }


}
