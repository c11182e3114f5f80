package persistence

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.google.android.datatransport.runtime.time.Clock

/**
 * The database of events waiting to be sent. [inTransaction] runs a step on the database inside
 * one transaction and gives back what the step returns; events older than [Config.cleanUpAgeMs]
 * (by [clock]) are due for clean-up.
 */
class EventStore(
    private val openHelper: SQLiteOpenHelper,
    val clock: Clock,
    val config: Config,
) {
    /** How long an event may wait before clean-up drops it. */
    class Config(val cleanUpAgeMs: Long)

    fun inTransaction(step: (SQLiteDatabase) -> Any?): Any? {
        val db = openHelper.writableDatabase
        db.beginTransaction()
        try {
            val result = step(db)
            db.setTransactionSuccessful()
            return result
        } finally {
            db.endTransaction()
        }
    }
}
