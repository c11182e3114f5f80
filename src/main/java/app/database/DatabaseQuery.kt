package app.database

import androidx.sqlite.db.SupportSQLiteProgram

/** A query: its SQL text, and the binding of its arguments to a compiled statement. */
interface DatabaseQuery {
    fun getQuery(): String

    fun bind(statement: SupportSQLiteProgram)
}
