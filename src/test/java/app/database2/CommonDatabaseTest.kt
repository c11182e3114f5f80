/*
 * Opens the common database through the framework SQLite helper and checks its generated queries
 * against rows the tests insert with raw SQL: deleting metrics by event name, reading crash
 * records after a time, looking up rows by key in several tables, and counting, reading and
 * deleting BI events. The driver and the queries are built lazily and share the one driver, so
 * rows inserted through the driver are the rows the queries see.
 */
package app.database2

import android.app.Application
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import events.AntennaListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import sqldriver.DatabaseDriver
import sqldriver.DriverCallback
import storage.CachedAnalyticsEvent

/**
 * The common database's own queries: pruning sent metrics, reading the crash records after a time,
 * reading the cache tables by key, and the BI table's events waiting for upload.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CommonDatabaseTest {

    private val driver: DatabaseDriver by lazy {
        val config = SupportSQLiteOpenHelper.Configuration.builder(RuntimeEnvironment.getApplication())
            .callback(DriverCallback())
            .name("vz_common.db")
            .build()
        DatabaseDriver(FrameworkSQLiteOpenHelperFactory().create(config), null, 20)
    }

    private val queries: CommonDatabaseQueries by lazy { CommonDatabase(driver).queries }

    private fun texts(sql: String): List<String?> {
        val rows = ArrayList<String?>()
        // Reads the first column of every row as text; the cursor is cast to AntennaListener to
        // reach getString, and use closes it even if reading throws.
        driver.executeQuery(null, sql, 0, null).use { cursor ->
            while (cursor.next()) rows.add((cursor as AntennaListener).getString(0))
        }
        return rows
    }

    @Test
    fun deletingMetricsRemovesOnlyTheNamedEvents() {
        for (event in listOf("launch", "login", "speedtest", "login")) {
            // Parameter indexes start at 1; "login" is inserted twice.
            driver.execute(null, "INSERT INTO Metric(event) VALUES(?)") { it.report(1, event) }
        }

        queries.deleteMetricsByEvents(listOf("login", "launch"))

        // Both "login" rows go, so deletion matches by event name rather than removing one row per
        // name given.
        assertEquals(listOf("speedtest"), texts("SELECT event FROM Metric"))
    }

    @Test
    fun crashRecordsAreReadAfterTheGivenTimeNewestFirst() {
        for (time in listOf(1_000L, 2_000L, 3_000L, 4_000L)) {
            driver.execute(null, "INSERT INTO Ats(crash_timestamp, crash_data, apk_type) VALUES(?,?,?)") {
                // The time is bound as text.
                it.report(1, time.toString())
                it.report(2, "crash at $time")
                it.report(3, "release")
            }
        }

        val rows = ArrayList<String?>()
        // The mapper passed in is a no-op because rows are read from the raw cursor; column 1 is
        // the crash_data of the insert above.
        TimestampQuery(queries, 2_000L, { _: Any? -> Unit }, 0).execute().use { cursor ->
            while (cursor.next()) rows.add((cursor as AntennaListener).getString(1))
        }

        // Strictly after the given time: the record at 2000 itself is left out.
        assertEquals(listOf("crash at 4000", "crash at 3000"), rows)
    }

    /**
     * Column 1 as text; for the Persistent lookup that is where "dark" comes back from.
     */
    private val secondColumn = { cursor: Any? -> (cursor as AntennaListener).getString(1) }

    @Test
    fun persistentValueIsFoundByItsKey() {
        driver.execute(null, "INSERT OR REPLACE INTO Persistent(key, value) VALUES(?,?)", ParamBinder("theme", "dark", 1))
        driver.execute(null, "INSERT OR REPLACE INTO Persistent(key, value) VALUES(?,?)", ParamBinder("lang", "en", 1))

        assertEquals("dark", SelectQuery(queries, "theme", secondColumn, 3).executeAsOne<String>())
        // A key with no row yields null from executeAsOne rather than an exception.
        assertNull(SelectQuery(queries, "missing", secondColumn, 3).executeAsOne<String>())
    }

    @Test
    fun webDataWithANullKeyFindsTheRowStoredWithoutKey() {
        driver.execute(null, "INSERT INTO WEB(timestamp, key, data) VALUES(1, NULL, 'anonymous')", null)
        driver.execute(null, "INSERT INTO WEB(timestamp, key, data) VALUES(2, 'home', 'keyed')", null)
        val data = { cursor: Any? -> (cursor as AntennaListener).getString(0) }

        // SQL's = never matches NULL, so finding "anonymous" for a null key shows the lookup
        // treats a null key apart from plain equality.
        assertEquals("anonymous", SelectQuery(queries, null, data, 0).executeAsOne<String>())
        assertEquals("keyed", SelectQuery(queries, "home", data, 0).executeAsOne<String>())
    }

    @Test(expected = NullPointerException::class)
    fun authQueryRefusesANullKey() {
        // The NullPointerException comes from building the query object, before any execute.
        SelectQuery(queries, null, secondColumn, 1)
    }

    private val bi: BiQueries by lazy { BiQueries(CommonDatabase(driver).queries) }

    private fun store(id: Long, event: String) {
        // INSERT OR REPLACE: storing the same id again replaces its event.
        driver.execute(null, "INSERT OR REPLACE INTO BI(id, event) VALUES(? , ?)", TimestampDataBinder(id, event, 0))
    }

    @Test
    fun storedEventsAreCountedReadAndDeleted() {
        store(1_000L, "{\"a\":1}")
        store(2_000L, "{\"b\":2}")
        assertEquals(2L, bi.count())
        assertEquals(
            listOf(CachedAnalyticsEvent(1_000L, "{\"a\":1}"), CachedAnalyticsEvent(2_000L, "{\"b\":2}")),
            bi.selectBIEvents().executeAsList<CachedAnalyticsEvent>().sortedBy { it.id }
        )

        bi.deleteById(1_000L)
        assertEquals(listOf(2_000L), bi.selectBIEvents().executeAsList<CachedAnalyticsEvent>().map { it.id })

        bi.deleteAll()
        assertEquals(0L, bi.count())
    }
}
