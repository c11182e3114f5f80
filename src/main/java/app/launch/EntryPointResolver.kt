package app.launch

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.isActive

/** Checks made before the app tour starts. */
object EntryPointResolver {
    /** Whether the job running in [context] is still active, so the tour may still be shown. */
    @JvmStatic
    fun shouldShowTour(context: CoroutineContext): Boolean = context.isActive
}
