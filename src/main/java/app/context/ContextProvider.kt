package app.context

import android.content.Context
import rm.ContextProvider as ContextHolder

/**
 * The application context, for code that has none of its own. It is the one the app's context
 * provider stores in [ContextHolder] (rm.ContextProvider) at start-up; reading it before then fails.
 */
object ContextProvider {
    @JvmStatic
    fun get(): Context = checkNotNull(ContextHolder.appContext()) { "The application context is not set yet" }

    @JvmStatic
    fun getContext(): Context = get()

    @JvmStatic
    fun getAppContext(): Context = get()

    @get:JvmName("contextValue")
    val context: Context
        get() = get()
}
