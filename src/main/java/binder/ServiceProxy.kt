package binder

import android.os.IBinder
import android.os.Parcel

/** A remote service reached through its binder [remote]; calls are one-way transactions. */
open class ServiceProxy(@JvmField val remote: IBinder, private val descriptor: String) {
    /** A parcel for a call, headed by the service's interface token. */
    fun obtainParcel(): Parcel {
        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken(descriptor)
        return parcel
    }

    /** Sends [data] as call [code] without waiting for a reply, then recycles it. */
    fun transact(data: Parcel, code: Int) {
        try {
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY)
        } finally {
            data.recycle()
        }
    }
}
