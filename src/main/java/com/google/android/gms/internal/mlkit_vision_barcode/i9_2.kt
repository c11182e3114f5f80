package com.google.android.gms.internal.mlkit_vision_barcode

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import androidx.fragment.app.Fragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import io.ktor.client.HttpClientEngineContainer
import io.ktor.client.engine.HttpClientEngineConfig
import io.ktor.client.engine.HttpClientEngineFactory
import java.util.ServiceLoader
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Shared helpers: starting coroutines, switching their context, HTTP client engines, alert
 * dialogs of fragments, and the process check of the application.
 */
object i9_2 {

    // ---- coroutines ----

    /**
     * Launches [block] in [scope]. Bit 1 of [mask] leaves [context] at its default (none), bit 2
     * leaves [start] at its default.
     */
    @JvmStatic
    fun m(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: suspend CoroutineScope.() -> Unit,
        mask: Int,
    ): Job = scope.launch(
        if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context,
        if (mask and 2 != 0 || start == null) CoroutineStart.DEFAULT else start,
        block,
    )

    /** The same for a block given as a plain two-argument function (a compiled suspend lambda). */
    @JvmStatic
    @JvmName("mFunction")
    @Suppress("UNCHECKED_CAST")
    fun m(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: Function2<CoroutineScope, Continuation<Unit>, Any?>,
        mask: Int,
    ): Job = m(scope, context, start, block as suspend CoroutineScope.() -> Unit, mask)

    /**
     * Starts [block] in [scope] and gives its result to come. Bit 1 of [mask] leaves [context] at
     * its default (none), bit 2 leaves [start] at its default.
     */
    @JvmStatic
    fun <T> a(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: suspend CoroutineScope.() -> T,
        mask: Int,
    ): Deferred<T> = scope.async(
        if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context,
        if (mask and 2 != 0 || start == null) CoroutineStart.DEFAULT else start,
        block,
    )

    /** The same for a block given as a plain two-argument function (a compiled suspend lambda). */
    @JvmStatic
    @JvmName("aFunction")
    @Suppress("UNCHECKED_CAST")
    fun a(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: Function2<CoroutineScope, Continuation<Any?>, Any?>,
        mask: Int,
    ): Deferred<Any?> = a(scope, context, start, block as suspend CoroutineScope.() -> Any?, mask)

    /** Runs [block] in [context] and returns its result. */
    @JvmStatic
    suspend fun <T> t(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
        withContext(context, block)

    /** The same for a block given as a plain two-argument function (a compiled suspend lambda). */
    @JvmStatic
    @JvmName("tFunction")
    @Suppress("UNCHECKED_CAST")
    suspend fun t(context: CoroutineContext, block: Function2<CoroutineScope, Continuation<Any?>, Any?>): Any? =
        withContext(context, block as suspend CoroutineScope.() -> Any?)

    // ---- HTTP ----

    /**
     * The HTTP client engine found on the class path (an engine artifact registers itself as a
     * service). Throws IllegalStateException when there is none.
     */
    @JvmStatic
    fun e(): HttpClientEngineFactory<HttpClientEngineConfig> = engine()

    /** The engine of the second client; the same engine as [e]. */
    @JvmStatic
    fun i(): HttpClientEngineFactory<HttpClientEngineConfig> = engine()

    @Suppress("UNCHECKED_CAST")
    private fun engine(): HttpClientEngineFactory<HttpClientEngineConfig> {
        val container = ServiceLoader.load(HttpClientEngineContainer::class.java, i9_2::class.java.classLoader)
            .firstOrNull()
            ?: throw IllegalStateException("No HTTP client engine is on the class path")
        return container.factory as HttpClientEngineFactory<HttpClientEngineConfig>
    }

    // ---- dialogs ----

    /**
     * Shows an alert dialog over the fragment: [configure] gets the builder (cancelable as given)
     * to set the texts and buttons.
     */
    @JvmStatic
    fun p(fragment: Fragment, cancelable: Boolean, configure: (Any?) -> Any?) {
        val builder = MaterialAlertDialogBuilder(fragment.requireContext())
        builder.setCancelable(cancelable)
        configure(builder)
        builder.show()
    }

    // ---- process ----

    /**
     * True when the application runs in one of its secondary processes, where the start-up of
     * the main process must not run again.
     */
    @JvmStatic
    fun l(context: Context): Boolean {
        val processName = if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName()
        } else {
            val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
            manager?.runningAppProcesses?.firstOrNull { it.pid == Process.myPid() }?.processName
        }
        return processName != null && processName != context.packageName
    }
}
