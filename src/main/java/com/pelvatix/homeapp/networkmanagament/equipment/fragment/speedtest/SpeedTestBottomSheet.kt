package com.pelvatix.homeapp.networkmanagament.equipment.fragment.speedtest

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.homeapp.common.utils.PrimaryButton
import com.pelvatix.homeapp.common.utils.SecondaryButton

/**
 * When running is true, the run button is disabled so a second test can't be started. The defaults
 * give the no-argument constructor that the framework uses to rebuild the sheet.
 */
class SpeedTestBottomSheet(
    private val running: Boolean = false,
    val onSpeedRun: () -> Unit = {},
) : HiltInjectedBottomSheetFragment() {
    override fun getLayoutId() = R.layout.bottom_sheet_speed_test_page

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A sheet rebuilt by the framework has lost its run callback, so it closes rather than
        // offer a run it cannot start.
        if (savedInstanceState != null) return dismissAllowingStateLoss()

        // Fails the same way generated view binding does when a required view is absent
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Every view is required; a missing one throws with its resource name rather than failing
        // later.
        val gotIt = ViewBindings.findChildViewById(view, R.id.gotIt) as SecondaryButton? ?: missingView(R.id.gotIt)
        val runSpeedTest = ViewBindings.findChildViewById(view, R.id.runSpeedTest) as PrimaryButton? ?: missingView(R.id.runSpeedTest)
        val speedTestBottomSheetDesc =
            ViewBindings.findChildViewById(view, R.id.speedTestBottomSheetDesc) as TextView? ?: missingView(R.id.speedTestBottomSheetDesc)
        val speedTestBottomSheetHeader =
            ViewBindings.findChildViewById(view, R.id.speedTestBottomSheetHeader) as TextView? ?: missingView(R.id.speedTestBottomSheetHeader)

        // The label is read once and not lowercased. The header capitalizes its first character,
        // and the description uses it unchanged.
        val deviceLabel = CommonUtils.getDeviceTypeLabel(capitalized = false)

        speedTestBottomSheetHeader.text =
            getString(
                R.string.speed_test_device_name,
                CommonUtils.capitalizeFirstChar(deviceLabel)
            )

        // The format string takes the same label in three places.
        speedTestBottomSheetDesc.text =
            getString(
                R.string.speed_test_bottom_sheet_info,
                deviceLabel,
                deviceLabel,
                deviceLabel
            )

        runSpeedTest.isEnabled = !running

        // The sheet is dismissed before onSpeedRun is called.
        runSpeedTest.setOnClickListener(SheetButtonListener(this, 0))
        gotIt.setOnClickListener(SheetButtonListener(this, 1))
    }
}
