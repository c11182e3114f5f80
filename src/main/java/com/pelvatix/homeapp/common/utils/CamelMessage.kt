/*
 * Carries a notification topic, transaction id, string payload and an acknowledgement flag.
 */
package com.pelvatix.homeapp.common.utils

import com.pelvatix.vz_common_mw_lib.notification.model.NotificationTopics

data class CamelMessage(val topic: NotificationTopics, val transId: String, val data: String,val ackRequired : Boolean)
