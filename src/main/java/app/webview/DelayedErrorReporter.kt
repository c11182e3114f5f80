/*
 * Waits four seconds, then reports a WEB1000 error to the fragment unless the given scope was
 * cancelled in the meantime.
 */
package app.webview

import com.pelvatix.homeapp.common.view.Error
import com.pelvatix.homeapp.common.view.ErrorEvent
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * report network load failure error after 4 sec
 * */
class DelayedErrorReporter(private val fragment: BaseWebFragment) {

    suspend fun report(scope: CoroutineScope) {
        delay(TimeUnit.SECONDS.toMillis(4))
        // Skips the report once the scope is cancelled, such as when a new load job replaces this
        // one.
        if (scope.isActive) {
            fragment.onError(
                ErrorEvent(
                    Error("WEB1000")
                )
            )
        }
    }
}
