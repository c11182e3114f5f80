/*
 * Brings a store from an older schema version up to a requested one by creating tables step by
 * step. Each block runs only when the old version is at or below its step and the new version is
 * above it. So going from 1 to 5 runs all four blocks in order, while 3 to 5 runs only the last
 * two. IF NOT EXISTS lets a step that has already run repeat without failing.
 */
package app.database2

import app.db2.SqlSchema
import events.SqlDriver

object CommonDatabaseSchema : SqlSchema {

    /**
     * Nothing runs when newVersion is not above oldVersion, because every block needs newVersion >
     * k >= oldVersion for its step k.
     */
    override fun migrate(
        driver: SqlDriver,
        oldVersion: Int,
        newVersion: Int
    ) {
        // The step to version 2 creates five tables at once. Every statement here passes no
        // binders because the SQL has no parameters.
        if (oldVersion <= 1 && newVersion > 1) {
            driver.execute(
                identifier = null,
                sql =
                    """
                    |CREATE TABLE IF NOT EXISTS Auth(
                    |    key TEXT NOT NULL PRIMARY KEY,
                    |    value TEXT
                    |)
                    """.trimMargin(),
                binders = null
            )

            driver.execute(
                identifier = null,
                sql =
                    """
                    |CREATE TABLE IF NOT EXISTS Ats(
                    |   crash_timestamp INTEGER NOT NULL PRIMARY KEY,
                    |   crash_data TEXT NOT NULL,
                    |   apk_type TEXT NOT NULL
                    |)
                    """.trimMargin(),
                binders = null
            )

            driver.execute(
                identifier = null,
                sql =
                    """
                    |CREATE TABLE IF NOT EXISTS BI(
                    |   id INTEGER NOT NULL PRIMARY KEY,
                    |   event TEXT NOT NULL
                    |)
                    """.trimMargin(),
                binders = null
            )

            driver.execute(
                identifier = null,
                sql =
                    """
                    |CREATE TABLE IF NOT EXISTS EUM(
                    |   lang TEXT NOT NULL PRIMARY KEY,
                    |   data TEXT NOT NULL
                    |)
                    """.trimMargin(),
                binders = null
            )

            // WEB has no primary key; timestamp and key are UNIQUE but may still be null.
            driver.execute(
                identifier = null,
                sql =
                    """
                    |CREATE TABLE IF NOT EXISTS WEB(
                    |   timestamp INTEGER UNIQUE,
                    |   key TEXT UNIQUE,
                    |   data TEXT NOT NULL
                    |)
                    """.trimMargin(),
                binders = null
            )
        }

        // A migration starting at 1 or 2 and ending at 5 or later creates LOG here and then drops
        // it in the step to version 5.
        if (oldVersion <= 2 && newVersion > 2) {
            driver.execute(
                identifier = null,
                sql =
                    """
                    |CREATE TABLE IF NOT EXISTS LOG(
                    |   id INTEGER NOT NULL,
                    |   event TEXT NOT NULL
                    |)
                    """.trimMargin(),
                binders = null
            )
        }

        if (oldVersion <= 3 && newVersion > 3) {
            driver.execute(
                identifier = null,
                sql =
                    """
                    |CREATE TABLE IF NOT EXISTS Persistent(
                    |    key TEXT NOT NULL PRIMARY KEY,
                    |    value TEXT
                    |)
                    """.trimMargin(),
                binders = null
            )
        }

        if (oldVersion <= 4 && newVersion > 4) {
            // Metric has a single column and no key, so repeated events are kept as separate rows.
            driver.execute(
                identifier = null,
                sql =
                    """
                    |CREATE TABLE IF NOT EXISTS Metric(
                    |    event TEXT NOT NULL
                    |)
                    """.trimMargin(),
                binders = null
            )

            /* Remove old log table after Metric created */
            driver.execute(
                identifier = null,
                sql = "DROP TABLE IF EXISTS LOG",
                binders = null
            )
        }
    }
}
