package com.google.android.gms.internal.mlkit_vision_barcode

import android.content.ComponentCallbacks
import com.dorrotro.android.client.appsdk.ResultType
import com.pelvatix.homeapp.app.appstart.biometrics.BiometricOperation
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.scope.Scope

/**
 * Shared helpers: dependency scopes, launching coroutines, and the error codes of failed
 * biometric operations.
 */
object n2_2 {

    /** The dependency scope of an Android component. */
    @JvmStatic
    @OptIn(KoinInternalApi::class)
    fun c(component: ComponentCallbacks): Scope = component.getKoinScope()

    /** Launches [block] in [scope]. */
    @JvmStatic
    fun e(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = block)

    /** The same for a block given as a plain two-argument function (a compiled suspend lambda). */
    @JvmStatic
    @JvmName("eFunction")
    @Suppress("UNCHECKED_CAST")
    fun e(scope: CoroutineScope, block: Function2<CoroutineScope, Continuation<Unit>, Any?>): Job =
        scope.launch(block = block as suspend CoroutineScope.() -> Unit)

    /** The error code shown for a failed biometric (FIDO) [operation] that ended with [result]. */
    @JvmStatic
    fun i(result: ResultType, operation: BiometricOperation): String = "FIDO_${operation.name}_${result.name}"
}
