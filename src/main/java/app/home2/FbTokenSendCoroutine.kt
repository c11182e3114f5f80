/*
 * Saves the token persistently, then registers the notification manager; the cast throws if it is
 * not a CamelNotificationManager.
 */
package app.home2

import app.switchmap.CamelNotificationManager
import storage.CacheQueries

class FbTokenSendCoroutine(private val viewModel: HomeViewModel, val token:String) {
    suspend fun run(){
        CacheQueries.putPersistent("FBToken", token)
        (viewModel.notificationManager as CamelNotificationManager).registerWithLock()
    }
}
