/*
 * When run, it logs a line and then asks the session manager to refresh the session, passing
 * false.
 */
package app.notification.jobs

import com.pelvatix.homeapp.app.notification.NotificationService

class ForceBootUpJob(val service: NotificationService) {
    suspend fun run() {
        service.logger.log(" FBNotificationService - Calling forceBootUpApiCall **")
        service.sessionManager.refreshSession(false)
    }
}
