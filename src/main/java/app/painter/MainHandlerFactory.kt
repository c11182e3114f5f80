/*
 * Builds a new main-looper Handler on each invoke, reached through the shared INSTANCE.
 */
package app.painter

import android.os.Handler
import android.os.Looper

class MainHandlerFactory : () -> Handler {
    override fun invoke(): Handler {
        return Handler(Looper.getMainLooper())
    }

    companion object {
        val INSTANCE = MainHandlerFactory()
    }
}
