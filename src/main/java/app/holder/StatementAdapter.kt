package app.holder

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import androidx.work.impl.model.Preference

/**
 * Stores key/value preferences of the work database in [database], replacing a stored value of the
 * same key. [owner] is the data access object it serves.
 */
@Suppress("RestrictedApi")
class StatementAdapter(
    private val owner: Any,
    database: RoomDatabase,
    private val kind: Int,
) : EntityInsertionAdapter<Preference>(database) {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)"

    override fun bind(statement: SupportSQLiteStatement, entity: Preference) {
        statement.bindString(1, entity.key)
        val value = entity.value
        if (value == null) {
            statement.bindNull(2)
        } else {
            statement.bindLong(2, value)
        }
    }
}
