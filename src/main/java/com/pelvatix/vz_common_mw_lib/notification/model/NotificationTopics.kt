package com.pelvatix.vz_common_mw_lib.notification.model

/**
 * The push notification topics the app handles. [topicId] is the topic number a notification
 * carries; the numbers are this project's own (the project's notification stub uses the same
 * ones).
 */
enum class NotificationTopics(val topicId: Int) {
    CAMEL_PING_NOTIFICATION(1),
    CAMEL_GTS_OUTAGE_NOTIFICATION(2),
    CAMEL_SUPPORT_TICKET_NOTIFICATION(3),
    CAMEL_CRSP_MOTION_ALERT(4),
    CAMEL_CRSP_CONTAINER_ERROR_NOTIFICATION(5),
    CAMEL_CRSP_FALL_DETECTED(6),
    CAMEL_CRSP_MOTION_DEVICE_ALERT(7),
    CAMEL_CRSP_MOTION_SETTINGS_ALERT(8),
    CAMEL_CRSP_NEW_DEVICE_FOUND(9),
    CAMEL_CRSP_SUBSCRIPTION_STATUS(10),
    CAMEL_CRSP_DEVICE_DISCOVERY(11);

    /** The topic number, as [topicId]. */
    val id: Int get() = topicId

    companion object {
        /** The topic of network outage notifications. */
        @JvmField
        val OUTAGE = CAMEL_GTS_OUTAGE_NOTIFICATION

        /** The topic of support ticket updates. */
        @JvmField
        val SUPPORT_TICKET = CAMEL_SUPPORT_TICKET_NOTIFICATION

        /** The topic of motion alerts of a home awareness device. */
        @JvmField
        val HOME_AWARENESS_ALERT = CAMEL_CRSP_MOTION_DEVICE_ALERT

        /** The topic numbered [topicId], or null. */
        @JvmStatic
        fun fromTopicId(topicId: Int): NotificationTopics? = entries.firstOrNull { it.topicId == topicId }
    }
}
