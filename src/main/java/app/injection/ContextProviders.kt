package app.injection

import android.content.Context
import tracking.Tracker

/** Provides what is built from the application context. */
object ContextProviders {
    /** The analytics tracker of the app. */
    @JvmStatic
    fun provide(context: Context): Tracker = Tracker(context)
}
