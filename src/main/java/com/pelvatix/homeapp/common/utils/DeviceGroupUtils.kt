package com.pelvatix.homeapp.common.utils

/** Device group rules shared by the screens that offer to create one. */
object DeviceGroupUtils {

    /** A device group can be created while home network protection is on. */
    fun canCreateDeviceGroup(): Boolean = !ConfigUtil.isHnpStateOff()
}
