package app.database

import androidx.sqlite.db.framework.FrameworkSQLiteProgram as t_2

/** A query: its SQL text, and the binding of its arguments to a compiled statement. */
interface DatabaseQuery {
    fun getQuery(): String

    fun bind(statement: t_2)
}
