package com.pelvatix.homeapp.app.dashboard

import android.os.Parcel
import android.os.Parcelable

/**
 * What the unrecoverable-error screen shows: a service outage with its title and message, or the
 * notice that the device is not supported.
 */
sealed class UnrecoverableErrorScreenConfig : Parcelable {

    /** The name the screen is tracked under; no analytics screen name is given for these errors. */
    open val screenName: com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants.ScreenName?
        get() = null

    /** A button of the error screen: its title. */
    data class ButtonData(val title: String?)

    /**
     * A service outage. Only the title and the message travel in a parcel, so the buttons of a
     * config read from one are absent (and hidden).
     */
    data class ServiceOutageErrorConfig(
        val title: String?,
        val message: String?,
        val ctaButtonData: ButtonData? = null,
        val btnSecondaryData: ButtonData? = null,
    ) : UnrecoverableErrorScreenConfig() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(title)
            dest.writeString(message)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ServiceOutageErrorConfig> = ServiceOutageErrorConfigCreator()
        }
    }

    /** The device is not supported by the app. */
    object UnSupportedDeviceErrorConfig : UnrecoverableErrorScreenConfig() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<UnSupportedDeviceErrorConfig> = UnSupportedDeviceErrorConfigCreator()
    }
}
