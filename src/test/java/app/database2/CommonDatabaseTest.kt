package app.database2

import android.app.Application
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import events.AntennaListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import sqldriver.DatabaseDriver
import sqldriver.DriverCallback

/** The common database's own queries: pruning sent metrics and reading the crash records after a time. */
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
        driver.executeQuery(null, sql, 0, null).use { cursor ->
            while (cursor.next()) rows.add((cursor as AntennaListener).getString(0))
        }
        return rows
    }

    @Test
    fun deletingMetricsRemovesOnlyTheNamedEvents() {
        for (event in listOf("launch", "login", "speedtest", "login")) {
            driver.execute(null, "INSERT INTO Metric(event) VALUES(?)") { it.report(1, event) }
        }

        queries.deleteMetricsByEvents(listOf("login", "launch"))

        assertEquals(listOf("speedtest"), texts("SELECT event FROM Metric"))
    }

    @Test
    fun crashRecordsAreReadAfterTheGivenTimeNewestFirst() {
        for (time in listOf(1_000L, 2_000L, 3_000L, 4_000L)) {
            driver.execute(null, "INSERT INTO Ats(crash_timestamp, crash_data, apk_type) VALUES(?,?,?)") {
                it.report(1, time.toString())
                it.report(2, "crash at $time")
                it.report(3, "release")
            }
        }

        val rows = ArrayList<String?>()
        TimestampQuery(queries, 2_000L, { _: Any? -> Unit }, 0).execute().use { cursor ->
            while (cursor.next()) rows.add((cursor as AntennaListener).getString(1))
        }

        // Strictly after the given time: the record at 2000 itself is left out.
        assertEquals(listOf("crash at 4000", "crash at 3000"), rows)
    }
}
