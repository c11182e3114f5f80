/*
 * Holds one Ats crash row, with hashCode and toString following the table's column order rather
 * than the constructor's.
 */
package storage

data class CrashRecord(
    val crashData: String,
    val apkType: String,
    val timestamp: Long
) : Object() {
    // Hash follows the column order: timestamp, crash data, APK type.
    override fun hashCode(): Int {
        // For example, timestamp 1 with empty data and type gives (1*31+0)*31+0 = 961.
        return (timestamp.hashCode() * 31 + crashData.hashCode()) * 31 + apkType.hashCode()
    }

    override fun toString(): String {
        return """
            |Ats [
            |  crash_timestamp: $timestamp
            |  crash_data: $crashData
            |  apk_type: $apkType
            |]
            """.trimMargin()
    }
}
