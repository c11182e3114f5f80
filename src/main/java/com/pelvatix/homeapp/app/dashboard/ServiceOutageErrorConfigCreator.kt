/*
 * Rebuilds a ServiceOutageErrorConfig from a Parcel for Android's parceling, so the config can
 * travel between components.
 */
package com.pelvatix.homeapp.app.dashboard

import android.os.Parcel
import android.os.Parcelable

class ServiceOutageErrorConfigCreator : Parcelable.Creator<UnrecoverableErrorScreenConfig.ServiceOutageErrorConfig> {
    /**
     * Reads two strings in sequence, and either may come back null; they must follow the order
     * they were written.
     */
    override fun createFromParcel(parcel: Parcel): UnrecoverableErrorScreenConfig.ServiceOutageErrorConfig =
        UnrecoverableErrorScreenConfig.ServiceOutageErrorConfig(parcel.readString(), parcel.readString())

    override fun newArray(size: Int): Array<UnrecoverableErrorScreenConfig.ServiceOutageErrorConfig?> = arrayOfNulls(size)
}
