package com.google.crypto.tink.internal

import annotations.KeysetAnnotations
import logging.LoggingHandle
import primitives.PrimitiveSet

/**
 * Shared helpers: activity result launchers of compiled composables; keyset monitoring defaults.
 */
object w_2 {

    /**
     * rememberLauncherForActivityResult run in the composition of [composer] (compiled-call form):
     * the launcher of [contract] whose result goes to [onResult].
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <I, O> C(
        contract: androidx.activity.result.contract.ActivityResultContract<I, O>,
        onResult: Function1<*, *>,
        composer: androidx.compose.runtime.Composer,
        changed: Int
    ): androidx.activity.compose.ManagedActivityResultLauncher<I, O> {
        var launcher: androidx.activity.compose.ManagedActivityResultLauncher<I, O>? = null
        val content: @androidx.compose.runtime.Composable () -> Unit = {
            launcher = androidx.activity.compose.rememberLauncherForActivityResult(contract, onResult as (O) -> Unit)
        }
        (content as Function2<androidx.compose.runtime.Composer, Int, Unit>).invoke(composer, 0)
        return launcher!!
    }
    /** The monitoring handle that records nothing. */
    @JvmField
    val a: LoggingHandle = object : LoggingHandle {}

    /** The monitoring information of a keyset: its annotations. */
    @JvmStatic
    fun p(set: PrimitiveSet): Map<String, String> = (set.annotations as KeysetAnnotations).entries
}
