// Stand-in for nordic ble-ktx (served by no registry here): the coroutine form of a request of the
// nordic ble library, which is on the class path. It enqueues the request and resumes with its
// result, or with the failure the library reports.
package no.nordicsemi.android.ble.ktx

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import no.nordicsemi.android.ble.Request
import no.nordicsemi.android.ble.ReadRequest
import no.nordicsemi.android.ble.callback.FailCallback
import no.nordicsemi.android.ble.data.Data
import no.nordicsemi.android.ble.exception.BluetoothDisabledException
import no.nordicsemi.android.ble.exception.DeviceDisconnectedException
import no.nordicsemi.android.ble.exception.InvalidRequestException
import no.nordicsemi.android.ble.exception.RequestFailedException

/** Reads the value; throws the library's exception for a failed or invalid request. */
suspend fun ReadRequest.suspend(): Data = suspendCancellableCoroutine { continuation ->
    val request = this
    this.with { _, data -> continuation.resume(data) }
        .fail { _, status -> continuation.resumeWithException(failure(request, status)) }
        .invalid { continuation.resumeWithException(InvalidRequestException(request)) }
        .enqueue()
}

private fun failure(request: Request, status: Int): Exception = when (status) {
    FailCallback.REASON_DEVICE_DISCONNECTED -> DeviceDisconnectedException()
    FailCallback.REASON_BLUETOOTH_DISABLED -> BluetoothDisabledException()
    else -> RequestFailedException(request, status)
}
