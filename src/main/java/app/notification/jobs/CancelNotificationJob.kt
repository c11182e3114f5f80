/*
 * Sends an acknowledgement for one notification, identified by its id and tag.
 */
package app.notification.jobs

import com.pelvatix.homeapp.app.notification.NotificationService

class CancelNotificationJob(val service: NotificationService, val id: String, val tag: String) {

    suspend fun run() {
        // toInt throws NumberFormatException when id is not an integer string.
        service.notificationManager.sendAck(id.toInt(), tag)
    }
}
