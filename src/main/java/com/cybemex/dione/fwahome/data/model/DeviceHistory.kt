/*
 * A history point whose percentage is a nullable Int and whose day name is always present.
 */
package com.cybemex.dione.fwahome.data.model

data class DeviceHistory(
    var performancePercentage: Int?,
    var dayOfWeek: String
)
