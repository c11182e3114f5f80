package app.logging

import android.content.Context
import java.util.concurrent.atomic.AtomicReference

/** Holds the application context for the app's logging, once the context provider has set it. */
object ContextHolder {
    @JvmField
    val contextReference: AtomicReference<Context> = AtomicReference()

    /** The application context, or null before it is set. */
    @JvmStatic
    fun context(): Context? = contextReference.get()
}
