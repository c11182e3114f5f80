/*
 * Wraps an Android Cursor so query code reads rows through SqlCursor, with SQL NULL columns coming
 * back as Kotlin null.
 */
package events

import android.database.Cursor
import app.db2.SqlCursor

/** An Android [Cursor] seen as a query's cursor. */
class a_2(@JvmField val a: Cursor) : SqlCursor, AntennaListener {
    override fun next(): Boolean = a.moveToNext()

    override fun getString(index: Int): String? = if (a.isNull(index)) null else a.getString(index)

    override fun getLong(): Long? = if (a.isNull(0)) null else a.getLong(0)

    override fun close() {
        a.close()
    }
}
