/*
 * Holds eight nullable strings that Gson fills from JSON keys named after each field, and lets the
 * object move between Android components as a Parcelable. The Parcel constructor reads the strings
 * in the same order that writeToParcel writes them. A field that is added to or moved in one of
 * them must change in the other too, or values land in the wrong fields. CREATOR is the static
 * entry the Parcelable contract uses to rebuild instances, and it holds a
 * TitanCompassDirectionGuideCreator.
 */
package com.cybemex.dione.compass.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.cybemex.dione.TitanCompassDirectionGuideCreator

class TitanCompassDirectionGuide() : Parcelable {

    @SerializedName("title")
    var title: String? = null

    @SerializedName("turnLeft")
    var turnLeft: String? = null

    @SerializedName("turnRight")
    var turnRight: String? = null

    @SerializedName("turnAround")
    var turnAround: String? = null

    @SerializedName("headStraight")
    var headStraight: String? = null

    @SerializedName("compassSubText")
    var compassSubText: String? = null

    @SerializedName("signalStrengthSubText")
    var signalStrengthSubText: String? = null

    @SerializedName("signalStrengthDescription")
    var signalStrengthDescription: String? = null

    /**
     * Parcel.readString returns null for a string written as null, so unset fields stay null after
     * the round trip.
     */
    constructor(parcel: Parcel) : this() {
        title = parcel.readString()
        turnLeft = parcel.readString()
        turnRight = parcel.readString()
        turnAround = parcel.readString()
        headStraight = parcel.readString()
        compassSubText = parcel.readString()
        signalStrengthSubText = parcel.readString()
        signalStrengthDescription = parcel.readString()
    }

    /**
     * Returns zero because only strings are written, with no file descriptors or other special
     * objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Write order must match the read order of the Parcel constructor
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(turnLeft)
        parcel.writeString(turnRight)
        parcel.writeString(turnAround)
        parcel.writeString(headStraight)
        parcel.writeString(compassSubText)
        parcel.writeString(signalStrengthSubText)
        parcel.writeString(signalStrengthDescription)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TitanCompassDirectionGuide> = TitanCompassDirectionGuideCreator()
    }
}
