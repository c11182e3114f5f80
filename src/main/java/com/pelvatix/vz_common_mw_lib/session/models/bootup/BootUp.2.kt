package com.pelvatix.vz_common_mw_lib.session.models.bootup

import session.SessionStore

// Falls back to the stored device token response when the boot-up has no usable device token
fun BootUp?.getDeviceToken(): String = this?.takeIf { !it.isExpired }
        ?.selectedDevice
        ?.token?.oToken
        ?: SessionStore.getInstance().deviceToken.value?.token
        ?: ""
