package sqldriver

import android.database.Cursor
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteStatement
import app.db2.SqlCursor
import events.AntennaListener
import events.EventSink
import events.SqlDriver
import result.DriverResult
import state.Status

/**
 * Runs the app's SQL on an Android SQLite database: the one [openHelper] opens, or [database] when
 * it is given (the open helper's callback passes the database it is creating). Statements with an
 * identifier are compiled once and kept, up to [cacheSize] of them.
 */
class DatabaseDriver(
    private val openHelper: SupportSQLiteOpenHelper?,
    private val database: SupportSQLiteDatabase?,
    private val cacheSize: Int,
) : SqlDriver {

    private val db: SupportSQLiteDatabase by lazy {
        database ?: requireNotNull(openHelper) { "no database and no open helper" }.writableDatabase
    }

    /** Compiled statements by identifier, least recently used first; the eldest is closed when the cache is full. */
    private val statements = object : LinkedHashMap<Int, SupportSQLiteStatement>(16, 0.75f, true) {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<Int, SupportSQLiteStatement>): Boolean {
            val evict = size > cacheSize
            if (evict) eldest.value.close()
            return evict
        }
    }

    override fun execute(identifier: Int?, sql: String, binders: Function1<EventSink, *>?) {
        val statement = synchronized(statements) {
            if (identifier != null) statements.remove(identifier) else null
        } ?: db.compileStatement(sql)
        try {
            statement.clearBindings()
            if (binders != null) {
                val sink = ArgumentSink()
                binders.invoke(sink)
                sink.bindTo(statement)
            }
            statement.execute()
        } finally {
            if (identifier != null) {
                synchronized(statements) { statements.put(identifier, statement) }?.takeIf { it !== statement }?.close()
            } else {
                statement.close()
            }
        }
    }

    override fun executeQuery(identifier: Int?, sql: String, parameters: Int, binders: Function1<EventSink, *>?): DriverResult {
        val sink = ArgumentSink()
        binders?.invoke(sink)
        return DriverCursor(db.query(SimpleSQLiteQuery(sql, sink.arguments(parameters))))
    }

    /** Collects the values a binder reports, by 1-based parameter index. */
    private class ArgumentSink : EventSink {
        private val values = HashMap<Int, Any?>()
        private var status = Status.OPEN

        override fun report(count: Int, type: String?) {
            values[count] = type
        }

        /** A single time value, bound to the statement's only parameter. */
        override fun setDeadline(timestampMillis: Long?) {
            values[1] = timestampMillis
        }

        override fun getStatus(): Status = status

        override fun close() {
            status = Status.CLOSED
        }

        override fun reset() {
            values.clear()
        }

        fun arguments(parameters: Int): Array<Any?> {
            val count = maxOf(parameters, values.keys.maxOrNull() ?: 0)
            return Array(count) { values[it + 1] }
        }

        fun bindTo(statement: SupportSQLiteStatement) {
            for ((index, value) in values) {
                when (value) {
                    null -> statement.bindNull(index)
                    is Long -> statement.bindLong(index, value)
                    else -> statement.bindString(index, value.toString())
                }
            }
        }
    }

    /** The rows of a query; column values are read from the current row. */
    private class DriverCursor(private val cursor: Cursor) : SqlCursor, AntennaListener {
        override fun next(): Boolean = cursor.moveToNext()

        override fun getString(index: Int): String? = if (cursor.isNull(index)) null else cursor.getString(index)

        override fun getLong(): Long? = if (cursor.isNull(0)) null else cursor.getLong(0)

        override fun close() = cursor.close()
    }
}
