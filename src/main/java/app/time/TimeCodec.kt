package app.time

import java.util.TimeZone

/** The current time, for a time zone (the default one when none is given). */
class TimeCodec private constructor(val zone: TimeZone) {

    /** Milliseconds since the epoch, now. */
    val timestampMillis: Long
        get() = System.currentTimeMillis()

    /** The offset of [zone] from UTC now, in milliseconds. */
    val zoneOffsetMillis: Int
        get() = zone.getOffset(timestampMillis)

    companion object {
        @JvmStatic
        fun getInstance(zone: TimeZone?): TimeCodec = TimeCodec(zone ?: TimeZone.getDefault())
    }
}
