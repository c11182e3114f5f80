package app.context

import android.content.Context
import java.util.concurrent.atomic.AtomicReference

object AppContextHolder {

    /**
     * Holds no context until something sets it.
     */
    val contextRef = AtomicReference<Context>()

    /**
     * Reading this before contextRef is set fails instead of returning null.
     */
    val context: Context
        get() = contextRef.get()
}
