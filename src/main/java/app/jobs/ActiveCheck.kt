package app.jobs

import kotlinx.coroutines.isActive

/** Whether a coroutine scope is still active. */
object ActiveCheck {
    fun isActive(scope: CoroutineScope): Boolean = scope.isActive
}
