/*
 * Handles clicks on device detail actions in two modes chosen by constructor argument order. Mode
 * 0 opens an edit flow for nickname, device type or location. It needs the adapter's
 * deviceDetails, casts the listener to ConnectedDevicesDetailsFragment, records that fragment and
 * the action key, logs an analytics click, and passes the MAC id, key, type, name, location,
 * button labels and nav controller to f2_2.b. The other mode acts only when the action's
 * statusFlag is set and equipmentInfo is present, then logs a click and passes that info with the
 * nav controller to f2_2.a.
 */
package app.devices

import android.view.View
import app.parentalcontrol.EQTemplateActionWithEnableDisableState
import com.google.android.gms.internal.mlkit_vision_barcode.f2_2
import androidx.navigation.fragment.findNavController
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.utils.CommonUtils as AppUtils2
import com.pelvatix.homeapp.networkmanagament.devices.fragment.ConnectedDevicesDetailsFragment
import com.pelvatix.homeapp.networkmanagament.devices.fragment.DeviceDetailsUpdateDialogFragment
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants
import java.lang.ref.WeakReference
import com.pelvatix.homeapp.networkmanagament.devices.adapter.DeviceActionListener

class DeviceActionClickListener : View.OnClickListener {

    val fragmentHolder: ConnectedDevicesAdapter
    val connectedDevicesClickListener: DeviceActionListener
    val targetTemplateAction: EQTemplateActionWithEnableDisableState

    /**
     * Set to 0 by the adapter-first constructor and 1 by the action-first one; onClick treats any
     * value other than 0 as the second mode.
     */
    val mode: Int

    constructor(fragmentHolder: ConnectedDevicesAdapter,
                connectedDevicesClickListener: DeviceActionListener,
                targetTemplateAction: EQTemplateActionWithEnableDisableState
    ){
        mode = 0
        this.fragmentHolder = fragmentHolder
        this.connectedDevicesClickListener = connectedDevicesClickListener
        this.targetTemplateAction = targetTemplateAction
    }

    constructor(targetTemplateAction: EQTemplateActionWithEnableDisableState,
                fragmentHolder: ConnectedDevicesAdapter,
                connectedDevicesClickListener: DeviceActionListener
    ) {
        mode = 1
        this.fragmentHolder = fragmentHolder
        this.connectedDevicesClickListener = connectedDevicesClickListener
        this.targetTemplateAction = targetTemplateAction
    }


    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                // Without device details the click is dropped silently, before any analytics or
                // state change.
                val deviceNodeInfo = fragmentHolder.deviceDetails ?: return
                val device = connectedDevicesClickListener
                val key = targetTemplateAction.action.id

                // The cast throws ClassCastException if the listener is any other
                // DeviceActionListener implementation.
                with(device as ConnectedDevicesDetailsFragment) {
                    // Kept as a weak reference in a shared static slot so it does not hold the
                    // fragment in memory; it is set before the key is recorded and before any
                    // navigation.
                    DeviceDetailsUpdateDialogFragment.currentFragment = WeakReference(this)

                    // Stored on the fragment first because each branch below reads
                    // currentActionKey back as the key it passes on.
                    currentActionKey = key

                    // A key matching none of the three action keys leaves the fragment reference
                    // and currentActionKey updated but does nothing more.
                    when (key) {
                        this.nicknameKey -> {
                            performanceTimer.reportClick(VZAnalyticConstants.Value.EditNicknameButton)

                            deviceNodeInfo.apply {
                                // Builds the name from name, product name and device class, so
                                // this branch does not stop on a null name, unlike the other two.
                                val displayName = AppUtils2.firstNonBlankName(name, productName, deviceClass)
                                // A missing type or location ends the branch after the click is
                                // already logged, so no navigation happens.
                                val type = deviceType ?: return@apply
                                val location = locationName ?: return@apply
                                f2_2.b(navArgs.macId,
                                    currentActionKey,
                                    type,
                                    displayName,
                                    location,
                                    getString(R.string.okay_text),
                                    getString(R.string.cancel),
                                    this@with.findNavController())
                            }
                        }

                        this.deviceTypeKey -> {
                            performanceTimer.reportClick(VZAnalyticConstants.Value.EditDeviceTypeButton)

                            deviceNodeInfo.apply {
                                // Here a null name stops the branch, whereas the nickname branch
                                // falls back to other fields.
                                val deviceName = name ?: return@apply
                                val type = deviceType ?: return@apply
                                val location = locationName ?: return@apply
                                f2_2.b(navArgs.macId,
                                    currentActionKey,
                                    type,
                                    deviceName,
                                    location,
                                    getString(R.string.okay_text),
                                    getString(R.string.cancel),
                                    this@with.findNavController())
                            }
                        }

                        this.locationKey -> {
                            performanceTimer.reportClick(VZAnalyticConstants.Value.EditLocationButton)

                            // Same null checks and arguments as the device type branch; only the
                            // analytics value differs.
                            deviceNodeInfo.apply {
                                val deviceName = name ?: return@apply
                                val type = deviceType ?: return@apply
                                val location = locationName ?: return@apply
                                f2_2.b(navArgs.macId,
                                    currentActionKey,
                                    type,
                                    deviceName,
                                    location,
                                    getString(R.string.okay_text),
                                    getString(R.string.cancel),
                                    this@with.findNavController())
                            }
                        }
                    }
                }
            }

            else -> {
                // When statusFlag is false, or equipmentInfo is null, the click is ignored and
                // nothing is logged.
                if (targetTemplateAction.statusFlag) {
                    fragmentHolder.equipmentInfo?.let {
                        val device = connectedDevicesClickListener
                        // Same cast as mode 0, and it fails the same way for other listener types.
                        with(device as ConnectedDevicesDetailsFragment) {
                            performanceTimer.reportClick(VZAnalyticConstants.Value.ConnectedToButton)
                            f2_2.a(it, findNavController())
                        }
                    }
                }
            }
        }
    }
}
