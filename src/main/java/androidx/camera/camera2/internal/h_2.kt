package androidx.camera.camera2.internal

import android.database.sqlite.SQLiteDatabase
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped

/**
 * Store step run in a transaction: records the events older than [cutoff] (a timestamp in
 * milliseconds) as dropped for being too old, per transport, then deletes them and returns how
 * many went.
 */
class h_2(private val store: Any?, private val cutoff: Long, private val kind: Int) : (SQLiteDatabase) -> Any? {
    override fun invoke(db: SQLiteDatabase): Any? {
        val args = arrayOf(cutoff.toString())
        db.rawQuery(
            "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
            args,
        ).use { cursor ->
            while (cursor.moveToNext()) {
                a2_2(cursor.getString(1), LogEventDropped.Reason.MESSAGE_TOO_OLD, cursor.getInt(0).toLong(), 4).invoke(db)
            }
        }
        return db.delete("events", "timestamp_ms < ?", args)
    }
}
