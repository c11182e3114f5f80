/*
 * Combines transaction handling over a driver with one queries object built from both.
 */
package app.database2

import app.transaction.Transacter
import events.SqlDriver
import storage.Database

class CommonDatabase(
    driver: SqlDriver
) : Transacter(driver), Database {

    val queries = CommonDatabaseQueries(this, driver)
}
