package app.db2

import java.io.Closeable

/** The rows of a query result, read one at a time; closing it releases the underlying cursor. */
interface SqlCursor : Closeable {
    /** Moves to the next row; false when there is none. */
    fun next(): Boolean
}
