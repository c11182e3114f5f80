/*
 * Serializable record pairing a notification id with router model and time.
 */
package com.pelvatix.homeapp.common.metrics.bi.model

import kotlinx.serialization.Serializable

@Serializable
data class Notification(val notificationId: String, val routerModel: String, val time: String)
