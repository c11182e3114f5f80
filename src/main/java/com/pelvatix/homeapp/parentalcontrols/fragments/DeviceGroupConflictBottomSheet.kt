/*
 * Bottom sheet that explains a device-group conflict and reports the user's choice to the screen
 * beneath it. The conflict type, device counts and group id come from navigation arguments and are
 * read lazily on first use. onViewCreated selects text and visible views for conflict types "1",
 * "2" and "3"; any other value leaves the layout's own texts. On every dismissal, sendResult pops
 * this sheet and posts the conflict type and group id to the parent fragment manager under
 * "conflictSheetResult".
 */
package com.pelvatix.homeapp.parentalcontrols.fragments

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.navArgs
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.google.android.material.button.MaterialButton
import com.google.crypto.tink.shaded.protobuf.x0_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.view.RoundedBottomSheetDialogFragment
import app.parentalcontrols.ui.ConflictButtonClickListener
import app.parentalcontrols.ui.DeviceGroupConflictArgs
import androidx.navigation.fragment.findNavController

class DeviceGroupConflictBottomSheet : RoundedBottomSheetDialogFragment() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    lateinit var deviceGroupConflictHeader: TextView
    lateinit var deviceGroupConflictDesc: TextView
    lateinit var deviceGroupConflictDesc2: TextView
    lateinit var deviceGroupConflictButton1: MaterialButton
    lateinit var deviceGroupConflictButton2: MaterialButton
    val args: DeviceGroupConflictArgs by navArgs()
    /**
     * Lazy, so navArgs is first read when the view is set up or the sheet dismissed, after the
     * fragment has its arguments.
     */
    val conflictAction by lazy { args.conflictType }
    val deviceCount by lazy { args.pausedDevices }
    val totalCount by lazy { args.totalDevices }
    val conflictGroupId by lazy { args.parentalControlId }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Dismissal reports the original conflict type as the result.
        sendResult(conflictAction)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each lookup is forced non-null with !!, so the layout must contain all five ids or this
        // throws.
        deviceGroupConflictHeader = view.findViewById<TextView>(R.id.deviceGroupConflictHeader)!!
        deviceGroupConflictDesc = view.findViewById<TextView>(R.id.deviceGroupConflictDesc1)!!
        deviceGroupConflictDesc2 = view.findViewById<TextView>(R.id.deviceGroupConflictDesc2)!!
        deviceGroupConflictButton1 = view.findViewById<MaterialButton>(R.id.deviceGroupConflictButton1)!!
        deviceGroupConflictButton2 = view.findViewById<MaterialButton>(R.id.deviceGroupConflictButton2)!!

        // Types "1" and "2" share a header and show exactly one of the two descriptions; type "3"
        // is the pause conflict.
        when (conflictAction) {
            "1" -> {
                deviceGroupConflictHeader.text = getString(R.string.device_group_conflict_header1)
                deviceGroupConflictButton1.text = getString(R.string.device_group_conflict_button_reset)
                ea_2.T(deviceGroupConflictDesc)
                ea_2.z(deviceGroupConflictDesc2)
            }

            "2" -> {
                deviceGroupConflictHeader.text = getString(R.string.device_group_conflict_header1)
                deviceGroupConflictButton1.text = getString(R.string.device_group_conflict_button_remove)
                ea_2.T(deviceGroupConflictDesc2)
                ea_2.z(deviceGroupConflictDesc)
            }

            "3" -> {
                // Picks singular or plural wording: 1 paused of 4 uses the single string with
                // arguments 1 and 4, while 3 of 4 uses the multiple string.
                if (deviceCount == 1) {
                    deviceGroupConflictHeader.text = getString(R.string.device_group_pause_conflict_single,deviceCount , totalCount )
                } else {
                    deviceGroupConflictHeader.text = getString(R.string.device_group_pause_conflict_multiple, deviceCount, totalCount)
                }
                ea_2.T(deviceGroupConflictDesc)
                deviceGroupConflictDesc.text = getString(R.string.device_group_pause_conflict_desc)
                deviceGroupConflictButton1.text = getString(R.string.device_group_conflict_button_pause)
                deviceGroupConflictButton2.text = getString(R.string.device_group_conflict_button_unpause)
                // Only this case makes the second button visible in this method.
                deviceGroupConflictButton2.visibility = View.VISIBLE
            }
        }

        // Both buttons share one listener class, told apart by codes 0 and 1.
        deviceGroupConflictButton1.setOnClickListener(ConflictButtonClickListener(this, 0))
        deviceGroupConflictButton2.setOnClickListener(ConflictButtonClickListener(this, 1))
        // Accessibility description announced for the header
        x0_2.x(false, "${deviceGroupConflictHeader.text},heading", null, deviceGroupConflictHeader)
    }

    fun sendResult(result: String) {
        // The sheet is popped from the back stack before the result is posted.
        findNavController().popBackStack()
        val bundle = Bundle().apply {
            putString("conflictSheetAction", result)
            putString("conflictGroupId", conflictGroupId)
        }
        // A listener registered on the parent fragment manager under this key receives the result;
        // the bundle keys conflictSheetAction and conflictGroupId must match what it reads.
        parentFragmentManager.setFragmentResult("conflictSheetResult", bundle)

    }
}
