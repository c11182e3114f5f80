package app.sms

import android.os.Binder
import android.os.Parcel
import app.api.TaskHandle

/**
 * The callback binder a request to the SMS retriever service is sent with: the service's answer
 * completes [task]. A transaction that carries an exception fails the task instead.
 */
class SmsResultBinder(private val task: TaskHandle) : Binder() {
    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        if (code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags)
        }
        try {
            data.enforceInterface(descriptor())
            task.trySetResult(null)
        } catch (e: SecurityException) {
            task.trySetException(e)
        }
        return true
    }

    private fun descriptor(): String = "com.google.android.gms.auth.api.phone.internal.IAutofillPermissionStateCallback"
}
