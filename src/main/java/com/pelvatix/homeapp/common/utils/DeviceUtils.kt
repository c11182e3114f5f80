package com.pelvatix.homeapp.common.utils

import com.pelvatix.vz_common_mw_lib.session.models.bootup.Device

/** The device (the customer's router) the signed-in user works with. */
object DeviceUtils {
    /** The current device of the signed-in session, or null before boot-up or sign-in. */
    @JvmStatic
    fun getUserDevice(): Device? = CommonUtils.getCurrentDevice()
}
