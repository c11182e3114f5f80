/*
 * Lists parental control groups in a bottom sheet, using the ConnectedDevicesViewModel scoped to
 * the network_device_management nav graph, so other screens in that graph see the same instance.
 * onViewCreated looks up the views, then turns the current fetchState value into list items plus
 * one trailing default item. It hands these items to BottomSheetGroupsAdapter, with the sheet
 * itself as the listener. Save and Cancel both just dismiss the sheet.
 */
package com.pelvatix.homeapp.networkmanagament.devices.fragment

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.view.RoundedBottomSheetDialogFragment
import app.connecteddevices.ConnectedDevicesViewModel
import app.devices.BottomSheetGroupsAdapter
import devices.BottomSheetGroupsListener
import logging.TaggedLogger
import app.parentalcontrol.ParentalControlBottomSheetListItemModel
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.ParentalControlListResponse

class AssignDevicesBottomSheet : RoundedBottomSheetDialogFragment(), BottomSheetGroupsListener {
    lateinit var btnSave: Button
    lateinit var recyclerView: RecyclerView
    private lateinit var contentLayout: LinearLayout

    /**
     * Valid only after onViewCreated has assigned contentLayout; an earlier call throws for the
     * uninitialized lateinit.
     */
    override fun getViewHeight(): Int {
        return contentLayout.height
    }

    val logger = TaggedLogger("AssignDevicesBottomSheet")

    val viewModel: ConnectedDevicesViewModel by navGraphViewModels(R.id.network_device_management)

    override fun onViewCreated(rootView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(rootView, savedInstanceState)
        contentLayout = rootView.findViewById<LinearLayout>(R.id.contentLayout)!!
        recyclerView = rootView.findViewById<RecyclerView>(R.id.parentalControlRecyclerView)!!
        btnSave = rootView.findViewById<Button>(R.id.btnSave)!!
        rootView.findViewById<TextView>(R.id.tvCancel)!!.setOnClickListener {
            dismiss()
        }
        val parentalControlGroups: MutableList<ParentalControlBottomSheetListItemModel> =
            arrayListOf()

        // The value is read once and not observed, so later changes do not reach this sheet; null
        // leaves only the trailing item.
        val data = viewModel.fetchState.value

        if (data != null) {
            (data as List<*>).forEach {
                parentalControlGroups.add(
                    ParentalControlBottomSheetListItemModel(
                        1,
                        it as ParentalControlListResponse
                    )
                )
            }
        }
        logger.info("Number of parental control groups : ${parentalControlGroups.size}")

        // The no-argument item is always appended last, so the adapter never gets an empty list;
        // for example, two groups give three items.
        parentalControlGroups.add(ParentalControlBottomSheetListItemModel())

        recyclerView.adapter = BottomSheetGroupsAdapter(
            requireContext(),
            parentalControlGroups,
            this
        )
        // A span count of 1 lays the items out in a single column.
        recyclerView.layoutManager = GridLayoutManager(requireContext(), 1)
        btnSave.setOnClickListener {
            dismiss()
        }

    }

    override fun getLayoutId() = R.layout.bottom_sheet_for_assign_devices
}
