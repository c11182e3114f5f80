package app.holder

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import androidx.work.impl.model.Dependency

/**
 * Inserts work dependencies (a work spec and the work spec it waits for) into [database]; a
 * dependency already stored is left as it is. [owner] is the data access object it serves.
 */
@Suppress("RestrictedApi")
class AcknowledgeContinuation(
    private val owner: Any,
    database: RoomDatabase,
    private val kind: Int,
) : EntityInsertionAdapter<Dependency>(database) {
    override fun createQuery(): String =
        "INSERT OR IGNORE INTO `Dependency` (`work_spec_id`,`prerequisite_id`) VALUES (?,?)"

    override fun bind(statement: SupportSQLiteStatement, entity: Dependency) {
        statement.bindString(1, entity.workSpecId)
        statement.bindString(2, entity.prerequisiteId)
    }
}
