package persistence

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase

/**
 * A step run in a transaction of [store]. Kind 0 resets the client metrics: the dropped-event
 * counts are deleted and the time of the last metrics upload becomes now.
 */
class StoreFunction(private val store: EventStore, private val kind: Int) : (SQLiteDatabase) -> Any? {
    override fun invoke(db: SQLiteDatabase): Any? {
        db.delete("log_event_dropped", null, null)
        val values = ContentValues()
        values.put("last_metrics_upload_ms", store.clock.getTime())
        db.update("global_log_event_state", values, null, null)
        return null
    }
}
