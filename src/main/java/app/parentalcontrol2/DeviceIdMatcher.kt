package app.parentalcontrol2

import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.ParentalControlDevice

/**
 * Matches devices that have the same mac as the given device.
 */
class DeviceIdMatcher(
    private val device: ParentalControlDevice
) : Function1<ParentalControlDevice, Boolean> {

    /**
     * Compares mac only, so separate device objects with equal macs match.
     */
    override fun invoke(cd: ParentalControlDevice): Boolean {
        return cd.mac == device.mac
    }
}
