package com.google.android.gms.internal.mlkit_vision_barcode

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import io.ktor.client.request.headers
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpMessageBuilder
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.scope.Scope

/**
 * Shared helpers: request headers, collecting flows, view models from the dependency scope, and
 * the Wi-Fi networks a mesh sync keeps alike.
 */
object j9_2 {

    /** Lets [block] add headers to the message. */
    @JvmStatic
    fun t(builder: HttpMessageBuilder, block: (HeadersBuilder) -> Any?): HeadersBuilder =
        builder.headers { block(this) }

    /** Collects the flow, handing each value to [action]. */
    @JvmStatic
    suspend fun <T> k(flow: Flow<T>, action: suspend (T) -> Unit) {
        flow.collect { action(it) }
    }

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
