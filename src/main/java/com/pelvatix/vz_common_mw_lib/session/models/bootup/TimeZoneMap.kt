package com.pelvatix.vz_common_mw_lib.session.models.bootup

/**
 * The US time zones a boot-up reports. [code] is the zone's UTC offset in hours as the boot-up's
 * timeZoneCode gives it, and [isDst] tells the daylight-saving variant of the same zone apart.
 */
enum class TimeZoneMap(
    val code: String,
    val isDst: Boolean,
    val abbreviation: String,
    val zoneName: String,
    val timeZoneId: String
) {
    EST("-5", false, "EST", "Eastern Standard Time", "America/New_York"),
    EDT("-4", true, "EDT", "Eastern Daylight Time", "America/New_York"),
    CST("-6", false, "CST", "Central Standard Time", "America/Chicago"),
    CDT("-5", true, "CDT", "Central Daylight Time", "America/Chicago"),
    MST("-7", false, "MST", "Mountain Standard Time", "America/Denver"),
    MDT("-6", true, "MDT", "Mountain Daylight Time", "America/Denver"),
    PST("-8", false, "PST", "Pacific Standard Time", "America/Los_Angeles"),
    PDT("-7", true, "PDT", "Pacific Daylight Time", "America/Los_Angeles"),
    AKST("-9", false, "AKST", "Alaska Standard Time", "America/Anchorage"),
    AKDT("-8", true, "AKDT", "Alaska Daylight Time", "America/Anchorage"),
    HST("-10", false, "HST", "Hawaii Standard Time", "Pacific/Honolulu");

    /** The IANA zone id, for ZoneId.of and TimeZone.getTimeZone. */
    val zoneId: String
        get() = timeZoneId

    val timeZone: String
        get() = timeZoneId

    /** A label for display, e.g. "EST (America/New_York)". */
    val timeZoneLabel: String
        get() = "$abbreviation ($timeZoneId)"

    fun getTimeZoneName(): String = zoneName

    companion object {
        fun fromCode(code: Int?, isDst: Boolean): TimeZoneMap? =
            code?.let { c -> entries.firstOrNull { it.code == "$c" && it.isDst == isDst } }
    }
}
