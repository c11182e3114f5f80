package com.google.android.gms.internal.mlkit_vision_barcode

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.holder.f_2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking

/**
 * Shared helpers: the view model factory of injected fragments, running a coroutine to its end
 * on the calling thread.
 */
object fa_2 {

    /**
     * The factory that makes the fragment's injected view models (the component of its
     * activity), falling back to [delegate].
     */
    @JvmStatic
    fun h(fragment: Fragment, delegate: ViewModelProvider.Factory): ViewModelProvider.Factory =
        f_2.h(fragment.requireActivity(), delegate)

    /** Runs [block] and blocks the calling thread until it ends; gives its result. */
    @JvmStatic
    fun <T> j(block: suspend CoroutineScope.() -> T): T = runBlocking(block = block)

    /** The same for a block given as a plain two-argument function (a compiled suspend lambda). */
    @JvmStatic
    @JvmName("jFunction")
    @Suppress("UNCHECKED_CAST")
    fun j(block: Function2<CoroutineScope, Continuation<Any?>, Any?>): Any? =
        runBlocking(block = block as suspend CoroutineScope.() -> Any?)
}
