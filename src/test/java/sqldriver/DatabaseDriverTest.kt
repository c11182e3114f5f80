/*
 * Opens the common database file through the framework SQLite helper with DriverCallback and wraps
 * the helper in a DatabaseDriver. One test writes rows of Persistent, overwrites one, and reads
 * them back by key. The other lists the tables in sqlite_master to check the schema that the
 * callback built.
 */
package sqldriver

import android.app.Application
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import app.database2.ParamBinder
import app.database2.RowMapper
import events.EventSink
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The common database as the module factory opens it: the callback creates the schema, and the
 * driver runs the persistent store's own statements.
 */
@RunWith(org.robolectric.RobolectricTestRunner::class)
@Config(application = Application::class)
class DatabaseDriverTest {

    private fun open(): DatabaseDriver {
        val config = SupportSQLiteOpenHelper.Configuration.builder(RuntimeEnvironment.getApplication())
            .callback(DriverCallback())
            .name("vz_common.db")
            .build()
        return DatabaseDriver(FrameworkSQLiteOpenHelperFactory().create(config), null, 20)
    }

    /**
     * Runs the keyed SELECT with one parameter, bound at index 1 through the EventSink lambda, and
     * maps the first row to key=value text; it gives null when no row matches.
     */
    private fun read(driver: DatabaseDriver, key: String): Any? {
        val mapper = RowMapper({ k, v -> "$k=$v" }, 1)
        // use closes the cursor even when the block returns early from inside.
        driver.executeQuery(294242782, "SELECT * FROM Persistent\nWHERE key = ?", 1, { sink: EventSink -> sink.report(1, key) }).use { cursor ->
            return if (cursor.next()) mapper(cursor) else null
        }
    }

    @Test
    fun storesAndReplacesPersistentValues() {
        val driver = open()
        // INSERT OR REPLACE deletes a row that conflicts on a unique constraint before inserting,
        // so the test expects t2 to take the place of t1.
        val insert = "INSERT OR REPLACE INTO Persistent(key, value) VALUES(?,?)"
        driver.execute(594008519, insert, ParamBinder("FBToken", "t1", 1))
        assertEquals("FBToken=t1", read(driver, "FBToken"))

        // The same identifier reuses its statement with the new values.
        driver.execute(594008519, insert, ParamBinder("FBToken", "t2", 1))
        // The null value is expected to read back as the text null, because "$v" renders a null as
        // that word.
        driver.execute(594008519, insert, ParamBinder("other", null, 1))
        assertEquals("FBToken=t2", read(driver, "FBToken"))
        assertEquals("other=null", read(driver, "other"))
        assertEquals(null, read(driver, "missing"))
    }

    @Test
    fun theCallbackCreatesEveryTableOfTheSchema() {
        val driver = open()
        val tables = ArrayList<String>()
        val mapper = RowMapper({ name, _ -> name }, 1)
        driver.executeQuery(null, "SELECT name, type FROM sqlite_master WHERE type = 'table'", 0, null).use { cursor ->
            while (cursor.next()) tables.add(mapper(cursor) as String)
        }
        for (table in listOf("Auth", "Ats", "Persistent", "Metric")) {
            assertTrue("$table in $tables", table in tables)
        }
        // The last migration drops the old log table.
        assertFalse(tables.contains("LOG"))
    }
}
