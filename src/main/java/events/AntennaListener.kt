package events

/** Reads the columns of the current row of a cursor. */
interface AntennaListener {
    /** The text in column [index], or null when the column is null. */
    fun getString(index: Int): String?

    /** The integer in the first column, or null when it is null. */
    fun getLong(): Long?
}
