/*
 * A suspend lambda that reports whether url is reachable. It builds a fresh HttpClient for each
 * call, closes it afterwards, and returns true only for a 200 OK status.
 */
package app.network

import com.google.android.gms.internal.mlkit_vision_barcode.i9_2
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.CoroutineScope

internal class ConnectivityCheckLambda(
    private val url: String,
) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean = HttpClient(i9_2.e()).use {
        it.get(url).status == HttpStatusCode.OK
    }
}
