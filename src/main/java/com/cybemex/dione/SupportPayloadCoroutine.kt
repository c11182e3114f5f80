/*
 * Suspending action that uses Koin's qualifier named "extraParameters" to get a HashMap from
 * n2_2.c(closeAction) and passes it to HostAppEventBridge.setSupportPayload. A value of any other
 * type fails the cast with ClassCastException.
 */
package com.cybemex.dione

import com.google.android.gms.internal.mlkit_vision_barcode.n2_2
import com.cybemex.dione.common.HostAppEventBridge
import java.util.HashMap
import org.koin.core.qualifier.named

class SupportPayloadCoroutine(val closeAction: DioneFragment) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        val key = named("extraParameters")
        @Suppress("UNCHECKED_CAST") val extraParameters =
            n2_2.c(closeAction).get<Any?>(HashMap::class, key) as HashMap<String, Any?>
        HostAppEventBridge.setSupportPayload(extraParameters)
    }
}
