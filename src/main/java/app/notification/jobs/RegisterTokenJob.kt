/*
 * Stores a new push token and registers for notifications again only when a live session exists.
 */
package app.notification.jobs

import com.pelvatix.homeapp.app.notification.NotificationService
import storage.CacheQueries

class RegisterTokenJob(val service: NotificationService, val token: String) {
    suspend fun run() {
        // The token is saved first and without condition, so it is kept even when registration is
        // skipped.
        CacheQueries.putPersistent("FBToken", token)
        // refresh pushnotificationService
        val bootUp = service.sessionManager.getBootUp()

        // A missing boot-up and an expired one both count as no session.
        val isSessionCreated = bootUp != null && !bootUp.isExpired()
        if (isSessionCreated) {
            service.logger.log(
                "FBNotificationService - registerNotificationService with new token"
            )
            service.notificationManager.registerWithLock()
        }
    }
}
