package service

import android.os.Binder
import android.os.Parcel
import completion.CompletionSource

/**
 * The callback binder sent with a remote call: the service's answer completes [completion]. An
 * answer whose status code is not 0 fails it.
 */
class ResultCallback(private val completion: CompletionSource) : Binder() {
    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        if (code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags)
        }
        data.setDataPosition(0)
        val status = if (data.dataAvail() >= 4) data.readInt() else 0
        if (status == 0) {
            completion.trySetResult(null)
        } else {
            completion.trySetException(IllegalStateException("Remote call failed with status $status"))
        }
        return true
    }
}
