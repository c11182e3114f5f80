package com.google.crypto.tink.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import annotations.KeysetAnnotations
import logging.LoggingHandle
import primitives.PrimitiveSet

/**
 * Shared helpers: running a block each time a lifecycle reaches a state; keyset monitoring defaults.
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

    /** Runs [block] each time [lifecycle] is at least [state], cancelling it when it drops below. */
    @JvmStatic
    suspend fun D(lifecycle: Lifecycle, state: Lifecycle.State, block: suspend CoroutineScope.() -> Unit) {
        lifecycle.repeatOnLifecycle(state, block)
    }

    /** The same for the lifecycle of [owner]. */
    @JvmStatic
    suspend fun E(owner: LifecycleOwner, state: Lifecycle.State, block: suspend CoroutineScope.() -> Unit) {
        owner.repeatOnLifecycle(state, block)
    }

    /** The same for a block given as a plain two-argument function (a compiled suspend lambda). */
    @JvmStatic
    @JvmName("EFunction")
    @Suppress("UNCHECKED_CAST")
    suspend fun E(owner: LifecycleOwner, state: Lifecycle.State, block: Function2<CoroutineScope, Continuation<Unit>, Any?>) {
        owner.repeatOnLifecycle(state, block as suspend CoroutineScope.() -> Unit)
    }
}
