package com.pelvatix.homeapp.common.utils

import com.pelvatix.vz_common_mw_lib.session.models.bootup.Device

/** The router the session is on, as [CommonUtils.getCurrentDevice]. */
fun getCurrentDevice(): Device? = CommonUtils.getCurrentDevice()
