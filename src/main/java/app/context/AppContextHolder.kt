package app.context

import android.content.Context
import java.util.concurrent.atomic.AtomicReference
import rm.ContextProvider

object AppContextHolder {

    /**
     * The reference that AndroidContextProvider sets (rm.ContextProvider's); no context until then.
     */
    val contextRef: AtomicReference<Context> = ContextProvider.contextReference

    /**
     * Reading this before contextRef is set fails instead of returning null.
     */
    val context: Context
        get() = contextRef.get()
}
