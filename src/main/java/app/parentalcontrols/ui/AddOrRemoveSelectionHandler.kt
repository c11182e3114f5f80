/*
 * Handles a device picked from another group's list. It logs the action, the group name and the
 * device. It then builds a SpeedTestResultHandler from them and passes it to i9_2.p, together with
 * the fragment and false.
 */
package app.parentalcontrols.ui

import com.google.android.gms.internal.mlkit_vision_barcode.i9_2
import com.pelvatix.homeapp.networkmanagament.equipment.fragment.speedtest.SpeedTestResultHandler
import com.pelvatix.homeapp.parentalcontrols.fragments.AddOrRemoveFragment
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.ParentalControlDevice
import logging.TaggedLogger

class AddOrRemoveSelectionHandler(
    val fragment: AddOrRemoveFragment,
    val type: Int
) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(data1: Any?, data2: Any?, data3: Any?) {
        when (type) {
            0 -> {
                val action = data1 as String
                val group = data2 as String
                val device = data3 as ParentalControlDevice
                // The fragment's logger is cast to TaggedLogger, so a logger of any other type
                // throws ClassCastException here.
                val logger = fragment.logger as TaggedLogger
                logger.error("otherGroupDevicesAdapter $action and name $group and  parentalControlDevice $device")
                // Type 0 builds the handler with false and uses the shared groupId as its fourth
                // argument. The else branch uses true and the action string instead.
                val groupKey = fragment.sharedViewModel.groupId
                i9_2.p(fragment, false, SpeedTestResultHandler(false, fragment, group, groupKey, device, 1))
            }
            else -> {
                val action2 = data1 as String
                val group2 = data2 as String
                val device2 = data3 as ParentalControlDevice
                val logger2 = fragment.logger as TaggedLogger
                logger2.error("otherGroupDevicesAdapter $action2 and name $group2 and  parentalControlDevice $device2")
                i9_2.p(fragment, false, SpeedTestResultHandler(true, fragment, group2, action2, device2, 1))
            }
        }
    }
}
