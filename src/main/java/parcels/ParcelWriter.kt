package parcels

import android.os.IBinder
import android.os.IInterface
import android.os.Parcel

/** Writes the values of a binder call into its parcel. */
object ParcelWriter {
    /** Writes [binder] (or null) as a strong binder. */
    @JvmStatic
    fun writeBinder(parcel: Parcel, binder: IBinder?) {
        parcel.writeStrongBinder(binder)
    }

    @JvmStatic
    fun writeBinder(parcel: Parcel, binder: IInterface?) {
        parcel.writeStrongBinder(binder?.asBinder())
    }
}
