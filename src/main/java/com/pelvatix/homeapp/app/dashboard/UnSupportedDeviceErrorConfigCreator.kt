/*
 * Restores UnSupportedDeviceErrorConfig from a Parcel by handing back its single object, so
 * unparceling never creates a new instance.
 */
package com.pelvatix.homeapp.app.dashboard

import android.os.Parcel
import android.os.Parcelable

class UnSupportedDeviceErrorConfigCreator :
    Parcelable.Creator<UnrecoverableErrorScreenConfig.UnSupportedDeviceErrorConfig> {
    override fun createFromParcel(parcel: Parcel): UnrecoverableErrorScreenConfig.UnSupportedDeviceErrorConfig {
        // Consumes one int to move the read position past it; its value is discarded.
        parcel.readInt()
        return UnrecoverableErrorScreenConfig.UnSupportedDeviceErrorConfig
    }

    override fun newArray(size: Int): Array<UnrecoverableErrorScreenConfig.UnSupportedDeviceErrorConfig?> =
        arrayOfNulls(size)
}
