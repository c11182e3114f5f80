package com.pelvatix.vz_common_mw_lib.session.models.bootup

/**
 * The account's line of business, as a boot-up or a device reports it. [value] is the text the
 * services send; [code] the short form a device's lobCode carries.
 */
enum class LineOfBusiness(val value: String, val code: String) {
    WIRELINE("WIRELINE", "WL"),
    WIRELESS("WIRELESS", "WS"),
    FWA("FWA", "FWA"),
    LTE("LTE", "LTE"),
    OTHER("OTHER", "OTH"),
    UNKNOWN("UNKNOWN", "UNK");

    /** The key content and config lookups use for this line of business. */
    fun key(): String = value.lowercase()

    /** The service category sent with notification registrations. */
    fun serviceCategory(): String = value

    companion object {
        /** Null for a null or unknown value; matching ignores case. */
        fun fromValue(value: String?): LineOfBusiness? =
            value?.let { v -> entries.firstOrNull { it.value.equals(v, true) || it.name.equals(v, true) } }

        /** Null for a null or unknown code; a full value is accepted as well. */
        fun fromCode(code: String?): LineOfBusiness? =
            code?.let { c -> entries.firstOrNull { it.code.equals(c, true) } ?: fromValue(c) }

        /** The line of business of a device's lob text, or [UNKNOWN]. */
        fun deviceType(value: String?): LineOfBusiness = fromValue(value) ?: fromCode(value) ?: UNKNOWN
    }
}
