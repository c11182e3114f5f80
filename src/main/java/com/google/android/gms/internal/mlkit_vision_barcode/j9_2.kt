package com.google.android.gms.internal.mlkit_vision_barcode

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import io.ktor.client.request.headers
import io.ktor.client.request.url
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpMessageBuilder
import kotlin.reflect.KClass
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.launchIn
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.scope.Scope

/**
 * Shared helpers: deferred results to complete, request URLs and headers, collecting flows,
 * view models from the dependency scope, and the Wi-Fi networks a mesh sync keeps alike.
 */
object j9_2 {

    /** A result to come that is completed by hand. */
    @JvmStatic
    fun <T> a(): CompletableDeferred<T> = CompletableDeferred()

    /** Sets the request URL from a URL string. */
    @JvmStatic
    fun y(builder: HttpRequestBuilder, urlString: String) {
        builder.url(urlString)
    }

    /** Lets [block] add headers to the message. */
    @JvmStatic
    fun t(builder: HttpMessageBuilder, block: (HeadersBuilder) -> Any?): HeadersBuilder =
        builder.headers { block(this) }

    /** Collects the flow, handing each value to [action]. */
    @JvmStatic
    suspend fun <T> k(flow: Flow<T>, action: suspend (T) -> Unit) {
        flow.collect { action(it) }
    }

    /** Collects the flow and drops its values. */
    @JvmStatic
    suspend fun j(flow: Flow<*>) {
        flow.collect()
    }

    /** Collects the flow in [scope]. */
    @JvmStatic
    fun u(flow: Flow<*>, scope: CoroutineScope): Job = flow.launchIn(scope)

    /** The view model of [viewModelClass] held in [store], made by the dependency [scope] if needed. */
    @JvmStatic
    @OptIn(KoinInternalApi::class)
    fun <T : ViewModel> v(viewModelClass: KClass<T>, store: ViewModelStore, extras: CreationExtras, scope: Scope): T =
        resolveViewModel(viewModelClass, store, null, extras, null, scope, null)

    /**
     * Whether [wifi] is one of the networks a mesh (SON) sync keeps alike: the primary 2.4, 5 and
     * 6 GHz networks, not the guest, IoT or mesh backhaul ones. The sources name no list; this is
     * the reading of the interface types.
     */
    @JvmStatic
    fun d(wifi: com.pelvatix.vz_crsp_sdk_lib.model.Wifi): Boolean = wifi.getInterfaceType() in listOf(
        com.pelvatix.vz_crsp_sdk_lib.model.WifiFields.WifiInterfaceType.INTERFACE_PRIMARY_24GHZ,
        com.pelvatix.vz_crsp_sdk_lib.model.WifiFields.WifiInterfaceType.INTERFACE_PRIMARY_5GHZ1,
        com.pelvatix.vz_crsp_sdk_lib.model.WifiFields.WifiInterfaceType.INTERFACE_PRIMARY_5GHZ2,
        com.pelvatix.vz_crsp_sdk_lib.model.WifiFields.WifiInterfaceType.INTERFACE_PRIMARY_5GHZ_COMBINED,
        com.pelvatix.vz_crsp_sdk_lib.model.WifiFields.WifiInterfaceType.INTERFACE_PRIMARY_6GHZ,
    )
}
