/*
 * The selector decides which columns must be non-null. Selector 0 requires both strings; 1 and 2
 * allow column 1 to be null; any other value passes a long as the first argument.
 */
package app.database2

import app.db2.SqlCursor
import events.AntennaListener

/* Reads the first two columns of a row and passes them to the mapper */
internal class RowMapper(
    private val mapper: (Any, Any?) -> Any?,
    private val selector: Int
) : (SqlCursor) -> Any? {

    /**
     * The cursor must be an AntennaListener or the cast throws; a null value under !! throws
     * NullPointerException.
     */
    override fun invoke(cursor: SqlCursor) =
        when (selector) {
            0 -> mapper(
                (cursor as AntennaListener).getString(0)!!,
                cursor.getString(1)!!
            )
            1 -> mapper(
                (cursor as AntennaListener).getString(0)!!,
                cursor.getString(1)
            )
            2 -> mapper(
                (cursor as AntennaListener).getString(0)!!,
                cursor.getString(1)
            )
            else -> mapper(
                (cursor as AntennaListener).getLong()!!,
                cursor.getString(1)!!
            )
        }
}
