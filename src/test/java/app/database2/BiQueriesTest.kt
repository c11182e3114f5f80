package app.database2

import android.app.Application
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import sqldriver.DatabaseDriver
import sqldriver.DriverCallback
import storage.CachedAnalyticsEvent

/** The BI table: events waiting for upload are counted, read back and deleted after upload. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BiQueriesTest {

    private val driver: DatabaseDriver by lazy {
        val config = SupportSQLiteOpenHelper.Configuration.builder(RuntimeEnvironment.getApplication())
            .callback(DriverCallback())
            .name("vz_common.db")
            .build()
        DatabaseDriver(FrameworkSQLiteOpenHelperFactory().create(config), null, 20)
    }

    private val bi: BiQueries by lazy { BiQueries(CommonDatabase(driver).queries) }

    private fun store(id: Long, event: String) {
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
