/*
 * Rebuilds compass direction guides from a Parcel for the Parcelable machinery.
 */
package com.cybemex.dione

import android.os.Parcel
import android.os.Parcelable
import com.cybemex.dione.compass.data.model.TitanCompassDirectionGuide

internal class TitanCompassDirectionGuideCreator : Parcelable.Creator<TitanCompassDirectionGuide> {
    /**
     * All reading is left to the guide's Parcel constructor.
     */
    override fun createFromParcel(parcel: Parcel): TitanCompassDirectionGuide = TitanCompassDirectionGuide(parcel)

    /**
     * Empty slots are null until filled.
     */
    override fun newArray(size: Int): Array<TitanCompassDirectionGuide?> = arrayOfNulls(size)
}
