/*
 * Module-internal serializable topic record; a missing priority key decodes as 3.
 */
package com.pelvatix.vz_common_mw_lib.notification.model

import kotlinx.serialization.Serializable

@Serializable
internal data class NotificationTopicDetail(
    val notificationId: Int,
    val notificationName: String,
    val priority: Int = 3,
)
