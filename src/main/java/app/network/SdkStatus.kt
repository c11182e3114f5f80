package app.network

import com.google.android.gms.internal.mlkit_vision_barcode.i9_2
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.http.isSuccess

/**
 * True when the router SDK's status endpoint [url] answers with a success status. The check uses
 * its own client, closed afterwards; a missing URL or a connection error throws.
 */
suspend fun isSdkStatusReachable(url: String?): Boolean = HttpClient(i9_2.e()).use {
    it.get(url!!).status.isSuccess()
}
