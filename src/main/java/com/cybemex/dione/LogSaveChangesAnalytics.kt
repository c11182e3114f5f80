package com.cybemex.dione

import com.cybemex.dione.vds.utils.VDSEvents

/**
 * The tap event of "Save changes" on the customize network page, with which of the two values
 * (network name, password) the user changed.
 */
fun logSaveChangesAnalytics(ssidChanged: Boolean, passwordChanged: Boolean) {
    VDSEvents.onTap(
        "Save changes",
        hashMapOf("ssidChanged" to ssidChanged.toString(), "passwordChanged" to passwordChanged.toString())
    )
}
