package app.db2

import events.SqlDriver

/** The schema of a database: brings the tables of [oldVersion] up to [newVersion]. */
interface SqlSchema {
    fun migrate(driver: SqlDriver, oldVersion: Int, newVersion: Int)
}
