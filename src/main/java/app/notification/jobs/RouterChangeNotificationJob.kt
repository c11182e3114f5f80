/*
 * Handles a router or extender change notification. It decodes the payload as a
 * DeviceDiscoveryNotification, logs its type and WAN IP, and then refreshes the session with
 * false.
 */
package app.notification.jobs

import com.pelvatix.homeapp.app.notification.NotificationService
import com.pelvatix.homeapp.common.utils.ConfigUtil
import com.pelvatix.vz_common_mw_lib.notification.model.DeviceDiscoveryNotification
import kotlin.jvm.internal.Ref

class RouterChangeNotificationJob(
    val service: NotificationService, val payloadRef: Ref.ObjectRef<String>,
) {
    suspend fun run() {
        service.logger.log(
            "FBNotificationService - Router/extender change Notification"
        )

        // payloadRef is a shared mutable holder, so the payload is read when run executes, not
        // when the job is built.
        val discoveryPayload = payloadRef.element

        val notificationStatusInfo = service.lazyHelper.decodeFromString(
            DeviceDiscoveryNotification.serializer(),
            discoveryPayload
        )

        service.logger.log(
            "DeviceDiscovery Notification for ${notificationStatusInfo.notificationtype} status ${notificationStatusInfo.wanip}"
        )

        service.sessionManager.refreshSession(false)

        // This line is logged after the refresh and only reports the value of the ConfigUtil flag.
        service.logger.log(
            "FBNotificationService - Calling forceBootUpApiCall : val = ${ConfigUtil.isAltaZaFeatureEnabled2()} "
        )
    }
}
