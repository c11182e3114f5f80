package com.google.android.gms.internal.mlkit_vision_barcode

import android.content.ComponentCallbacks
import com.dorrotro.android.client.appsdk.ResultType
import com.pelvatix.homeapp.app.appstart.biometrics.BiometricOperation
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.scope.Scope

/**
 * Shared helpers: dependency scopes, and the error codes of failed biometric operations.
 */
object n2_2 {

    /** The dependency scope of an Android component. */
    @JvmStatic
    @OptIn(KoinInternalApi::class)
    fun c(component: ComponentCallbacks): Scope = component.getKoinScope()

    /** The error code shown for a failed biometric (FIDO) [operation] that ended with [result]. */
    @JvmStatic
    fun i(result: ResultType, operation: BiometricOperation): String = "FIDO_${operation.name}_${result.name}"
}
