/*
 * Lists the home's devices for room assignment. bindContent sets up the list and the button and
 * switch listeners, and shows a progress indicator. It then observes the view model's rooms and
 * heartbeat, empties deviceRooms and asks the view model to load all devices. showRooms wraps each
 * model, sorts the result by room name and hands it to the adapter. Before that, onBindingAttached
 * sets the accessibility text of the subheader and of the switch.
 */
package com.pelvatix.homeapp.altaza.setup.view.fragment

import accessibility.showMessage
import android.view.LayoutInflater
import android.view.View
import androidx.camera.camera2.internal.e0_2
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RoomSelectionBinding
import com.google.android.gms.internal.mlkit_vision_barcode.w9_2
import com.pelvatix.homeapp.R
import app.devices.rooms.RoomSelectionAdapter
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants
import app.dashboard.init.ActionDispatcher
import app.home.ProgressConfig
import app.binding2.DispatchClickListener
import app.devices.rooms.DeviceDetailsWithActivityLevel
import app.altaza.setup.DeviceDataModel
import setup.ResponseObserver
import app.altaza.setup.RoomSelectionClickListener
import app.altaza.setup.RoomSelectionFragmentArgs
import app.altaza.setup.RoomSelectionFragmentBase
import util.CommonUtils
import app.reflect.RoomSelectionViewModel

class RoomSelectionFragment : RoomSelectionFragmentBase<RoomSelectionBinding>() {

    /**
     * Nullable, and showRooms does nothing while it is null.
     */
    val adapter: RoomSelectionAdapter? by w9_2.k(this, ActionDispatcher(22, this))
    private val tag = "RoomSelectionFragment"


    override fun getScreenName() = VZAnalyticConstants.ScreenName.AltaZaRoomAssignment
    override fun isNotEulaScreen() = false
    override fun getBindingInitializer(): (LayoutInflater) -> RoomSelectionBinding = RoomSelectionBinding::inflate
    /**
     * Holds whatever list object deviceRooms returned during bindContent, not a copy of it.
     */
    var rooms: ArrayList<DeviceDataModel>? = null

    val viewModel by viewModels<RoomSelectionViewModel>(
        ownerProducer = { this }
    )

    private val args by navArgs<RoomSelectionFragmentArgs>()

    override fun onBindingAttached(binding: RoomSelectionBinding) {
        // Inside this block, text and this refer to the subheader view, while getString still
        // resolves to the fragment.
        with(binding.rsSubHeaderTitle) {
            CommonUtils.setConcatenatedText(text, ",heading", this, null)
            // The switch state is read once, when the binding is attached, so this message
            // reflects only that initial state.
            val contentText = if (binding.pauseInternetSwitch.isChecked)
                getString(R.string.accessibility_activity_animation_on)
            else
                getString(R.string.accessibility_activity_animation_off)
            binding.pauseInternetSwitch.showMessage(contentText)
        }
    }

    override fun bindContent(binding: RoomSelectionBinding) {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())

        binding.actionButton.setOnClickListener(RoomSelectionClickListener(this, 0))
        // The secondary button is nullable in the binding, so a layout without it simply gets no
        // listener.
        binding.secondaryActionButton?.setOnClickListener(RoomSelectionClickListener(this, 1))
        binding.pauseInternetSwitch.setOnClickListener(DispatchClickListener(6, binding, this))
        // Assigned before the clear below, so if deviceRooms returns the same object each time,
        // rooms is emptied as well.
        rooms = viewModel.deviceRooms

        showProgress(
            ProgressConfig(
                title = getString(R.string.roomAssignment_Title),
                desc = getString(R.string.roomAssignment_desc)
            )
        )

        // Both observers follow the view lifecycle and are registered again on each bind.
        viewModel.rooms.observe(viewLifecycleOwner, roomsObserver)
        viewModel.heartbeat.observe(viewLifecycleOwner, ResponseObserver(1, this))


        // Emptied before loadAllDevices, so entries from an earlier bind are not kept in this
        // list.
        viewModel.deviceRooms.clear()
        viewModel.loadAllDevices()

    }

    /**
     * Created when the fragment is constructed, so the same observer is reused on every bind.
     */
    private val roomsObserver= e0_2(9, this)
    /**
     * The parameter shadows the rooms field, and the field is left unchanged here.
     */
    fun showRooms(rooms: ArrayList<DeviceDataModel>) {
        if (adapter != null) {
            // Each model is wrapped with a null second argument, so no activity level is supplied
            // for any room.
            val deviceRoomList = rooms.map { roomModel ->
                DeviceDetailsWithActivityLevel(roomModel, null)
            }
            // The sort uses the natural order of the shown name, which is case-sensitive. For
            // example, "Office", "living" and "Bedroom" sort as "Bedroom", "Office", "living",
            // because uppercase sorts before lowercase.
            adapter!!.setRooms(deviceRoomList.sortedWith(compareBy { it.deviceRoom.name }).toMutableList())
        }

    }

    override fun createView(inflater: LayoutInflater, binding: RoomSelectionBinding?): View? =
        binding?.root?.rootView


    /**
     * The fragment-scoped view model is exposed as this page's state.
     */
    override fun getPageState(): Any? = viewModel
}
