/*
 * Waits delayMillis in a coroutine, then closes the banner held by scope on the main dispatcher.
 */
package app.home

import kotlinx.coroutines.delay
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DelayedRunLambda(private val delayMillis: Long,
                       private val scope: BannerController
) {
    suspend fun run() {
        try {
            // Catching Exception also catches CancellationException, so a cancelled wait returns
            // without closing the banner.
            delay(delayMillis)
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        try {
            withContext(Dispatchers.Main) {
                closeBanner(scope)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
