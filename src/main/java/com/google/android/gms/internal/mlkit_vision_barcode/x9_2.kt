package com.google.android.gms.internal.mlkit_vision_barcode

import java.time.ZoneId
import java.util.Calendar
import java.util.TimeZone

/** Calendar helpers of the activity history screens. */
object x9_2 {
    /**
     * The current moment in the home's time zone: [timeZoneId] when the boot-up data names one,
     * else [zoneId].
     */
    @JvmStatic
    fun a(timeZoneId: String?, zoneId: ZoneId): Calendar =
        Calendar.getInstance(TimeZone.getTimeZone(timeZoneId ?: zoneId.id))
}
