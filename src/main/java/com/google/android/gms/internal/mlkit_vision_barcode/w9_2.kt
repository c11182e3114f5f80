package com.google.android.gms.internal.mlkit_vision_barcode

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import atomic.TracedAtomicBoolean
import atomic.TracedAtomicReference
import kotlin.reflect.KProperty

/**
 * Shared helpers: atomics, the application behind a
 * context, and values tied to the view of a fragment.
 */
object w9_2 {
    /** A short text of a cached response for the logs: URL, status, expiry and body size; "null" for none. */
    @JvmStatic
    fun c(entry: io.ktor.client.plugins.cache.storage.CachedResponseData?): String =
        entry?.let {
            "CachedResponseData(url=${it.url}, statusCode=${it.statusCode}, expires=${it.expires.timestamp}, body=${it.body.size} bytes)"
        } ?: "null"


    /** An atomic reference holding [value]. */
    @JvmStatic
    fun <T> f(value: T): TracedAtomicReference<T> = TracedAtomicReference(value)

    /** An atomic boolean holding [value]. */
    @JvmStatic
    fun d(value: Boolean): TracedAtomicBoolean = TracedAtomicBoolean(value)

    /** The application that the context belongs to. */
    @JvmStatic
    fun h(context: Context): Application {
        var current: Context = context
        while (true) {
            if (current is Application) {
                return current
            }
            val application = current.applicationContext
            if (application is Application) {
                return application
            }
            current = (current as? ContextWrapper)?.baseContext
                ?: throw IllegalStateException("Could not find an Application in the given context: $context")
        }
    }

    /**
     * A value of the fragment's view: made by [initializer] on first read, and made again after
     * the view it was made for is destroyed.
     */
    @JvmStatic
    fun k(fragment: Fragment, initializer: () -> Any?): ViewValue = ViewValue(fragment, initializer)

    /** The delegate that [k] gives. */
    class ViewValue(private val fragment: Fragment, private val initializer: () -> Any?) {
        private var made = false
        private var value: Any? = null

        @Suppress("UNCHECKED_CAST")
        operator fun <T> getValue(thisRef: Any?, property: KProperty<*>): T {
            if (!made) {
                value = initializer()
                made = true
                fragment.viewLifecycleOwnerLiveData.value?.lifecycle?.addObserver(
                    object : DefaultLifecycleObserver {
                        override fun onDestroy(owner: LifecycleOwner) {
                            made = false
                            value = null
                        }
                    },
                )
            }
            return value as T
        }
    }
}
