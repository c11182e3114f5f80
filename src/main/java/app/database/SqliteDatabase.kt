package app.database

import android.database.Cursor

/** An open SQLite database that runs a query without bind arguments. */
interface SqliteDatabase {
    fun rawQuery(sql: String): Cursor
}
