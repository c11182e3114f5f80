package com.google.android.gms.internal.mlkit_common

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.mutableStateOf

/**
 * Shared helpers: the lazily made telemetry loggers of ML Kit, and the Compose calls that the
 * hand-lowered Compose code makes (composable lambdas, mutable state).
 */
object w_2 {
    /** The telemetry loggers, one per set of options; made on first use. */
    @JvmField
    var a: v_2? = null

    /**
     * The composable lambda for [block] under [key], tracked by [composer]; it answers the arity of
     * [block], as a composable lambda made outside composition does (s1.q_2).
     */
    @JvmStatic
    fun c(composer: Composer, key: Int, block: Any): ComposableLambda =
        s1.q_2(composableLambda(composer, key, true, block), block)

    /** A mutable state holding [value], compared structurally. */
    @JvmStatic
    fun <T> j(value: T): MutableState<T> = mutableStateOf(value)
}
