package app.database

/** A compiled SQL statement. */
interface SqlStatement {
    fun execute()

    /** Runs an UPDATE or DELETE and gives the number of rows it changed. */
    fun executeUpdateDelete(): Int

    /** Runs an INSERT and gives the row id of the new row, or -1. */
    fun executeInsert(): Long
}
