package rm

import android.content.Context
import java.util.concurrent.atomic.AtomicReference

/** Holds the application context once it is set, for code that has no context of its own. */
object ContextProvider {
    @JvmField
    val contextReference: AtomicReference<Context> = AtomicReference()

    @JvmStatic
    fun appContext(): Context? = contextReference.get()
}
