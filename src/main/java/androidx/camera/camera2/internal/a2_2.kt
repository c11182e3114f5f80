package androidx.camera.camera2.internal

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped

/**
 * Store step run in a transaction: adds [count] to the number of events of [logSource] dropped
 * for [reason], starting the count when there is none yet.
 */
class a2_2(
    private val logSource: String,
    private val reason: LogEventDropped.Reason,
    private val count: Long,
    private val kind: Int,
) : (SQLiteDatabase) -> Any? {
    override fun invoke(db: SQLiteDatabase): Any? {
        val reasonNumber = reason.number.toString()
        val exists = db.rawQuery(
            "SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?",
            arrayOf(logSource, reasonNumber),
        ).use { it.moveToFirst() }
        if (exists) {
            db.execSQL(
                "UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?",
                arrayOf<Any>(count, logSource, reasonNumber),
            )
        } else {
            val values = ContentValues()
            values.put("log_source", logSource)
            values.put("reason", reason.number)
            values.put("events_dropped_count", count)
            db.insert("log_event_dropped", null, values)
        }
        return null
    }
}
