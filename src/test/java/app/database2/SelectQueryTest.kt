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

/** Reading the cache tables by key: the key is bound to the query's placeholder. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SelectQueryTest {

    private val driver: DatabaseDriver by lazy {
        val config = SupportSQLiteOpenHelper.Configuration.builder(RuntimeEnvironment.getApplication())
            .callback(DriverCallback())
            .name("vz_common.db")
            .build()
        DatabaseDriver(FrameworkSQLiteOpenHelperFactory().create(config), null, 20)
    }

    private val queries: CommonDatabaseQueries by lazy { CommonDatabase(driver).queries }

    private val secondColumn = { cursor: Any? -> (cursor as AntennaListener).getString(1) }

    @Test
    fun persistentValueIsFoundByItsKey() {
        driver.execute(null, "INSERT OR REPLACE INTO Persistent(key, value) VALUES(?,?)", ParamBinder("theme", "dark", 1))
        driver.execute(null, "INSERT OR REPLACE INTO Persistent(key, value) VALUES(?,?)", ParamBinder("lang", "en", 1))

        assertEquals("dark", SelectQuery(queries, "theme", secondColumn, 3).executeAsOne<String>())
        assertNull(SelectQuery(queries, "missing", secondColumn, 3).executeAsOne<String>())
    }

    @Test
    fun webDataWithANullKeyFindsTheRowStoredWithoutKey() {
        driver.execute(null, "INSERT INTO WEB(timestamp, key, data) VALUES(1, NULL, 'anonymous')", null)
        driver.execute(null, "INSERT INTO WEB(timestamp, key, data) VALUES(2, 'home', 'keyed')", null)
        val data = { cursor: Any? -> (cursor as AntennaListener).getString(0) }

        assertEquals("anonymous", SelectQuery(queries, null, data, 0).executeAsOne<String>())
        assertEquals("keyed", SelectQuery(queries, "home", data, 0).executeAsOne<String>())
    }

    @Test(expected = NullPointerException::class)
    fun authQueryRefusesANullKey() {
        SelectQuery(queries, null, secondColumn, 1)
    }
}
