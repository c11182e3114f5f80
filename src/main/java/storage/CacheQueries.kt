package storage

import app.database2.BiQueries
import app.database2.CommonDatabase
import app.database2.CommonListProvider
import app.database2.CommonDatabaseQueries
import app.database2.ParamBinder
import app.database2.RowMapper
import app.database2.SelectQuery
import app.database2.TimestampQuery
import events.EventSink
import app.parentalcontrols.ui.CrashReportFactory
import app.wifi2.TypeFactory

// Access to the local cache tables; failures are caught and reported as null or a failed Result.
object CacheQueries {

    val database: CommonDatabase by lazy {
        app.cache.ModuleFactories(8).invoke() as CommonDatabase
    }

    /**
     * This is read when the object is created, so the first use of CacheQueries opens the
     * database, over the application context, which must already be kept.
     */
    val queries: CommonDatabaseQueries = database.queries

    /** The BI table's queries, over the same database. */
    val biQueries: BiQueries by lazy { BiQueries(queries) }

    fun getCrashRecordsSince(since: Long): List<CrashRecord>? {
        return runCatching {
            val mapper = CrashReportFactory(1)
            // Null means the query failed, while no matching rows give an empty list.
            TimestampQuery(queries, since, TypeFactory(28, mapper), 0).executeAsList<CrashRecord>()
        }.getOrNull()
    }

    fun deleteCrashRecord(since: Long) {
        runCatching {
            // Deletes only rows whose timestamp equals the argument exactly, and failures are
            // dropped silently.
            queries.driver.execute(1189212667, "DELETE FROM Ats\nWHERE crash_timestamp =?", { statement: EventSink -> statement.setDeadline(since) })
            // Listeners are notified after each write so observing queries run again.
            queries.notifyQueries(CommonListProvider(queries, 10))
        }
    }

    fun putAuth(key: String, value: String): Result<Unit> {
        return runCatching {
            // An existing key is overwritten rather than rejected.
            queries.driver.execute(791687182, "INSERT OR REPLACE INTO Auth(key, value) VALUES(?,?)", ParamBinder(key, value, 2))
            queries.notifyQueries(CommonListProvider(queries, 4))
        }
    }
    fun getAuth(key: String): AuthEntry? {
        return runCatching {
            val mapper = TypeFactory(4)
            // executeAsOne throws when no row matches, so null covers both a missing key and a
            // failure.
            SelectQuery(queries, key, RowMapper(mapper, 2), 1).executeAsOne<AuthEntry>()
        }.getOrNull()
    }

    /** Single rows of the Auth table. */
    object AuthQueries {
        /** Deletes the row of [key]; a missing key deletes nothing. */
        fun delete(key: String) {
            queries.driver.execute(null, "DELETE FROM Auth WHERE key = ?") { it.report(1, key) }
            queries.notifyQueries(CommonListProvider(queries, 4))
        }
    }

    val authQueries: AuthQueries
        get() = AuthQueries

    /** Rows of the Ats table: crash logs kept until they are uploaded. */
    object AtsQueries {
        /** Stores the crash of [crashTimestamp]; a row of the same time is replaced. */
        fun insert(crashTimestamp: Long, crashData: String, apkType: String) {
            queries.driver.execute(null, "INSERT OR REPLACE INTO Ats(crash_timestamp, crash_data, apk_type) VALUES(?,?,?)") {
                it.setDeadline(crashTimestamp)
                it.report(2, crashData)
                it.report(3, apkType)
            }
            queries.notifyQueries(CommonListProvider(queries, 10))
        }
    }

    val atsQueries: AtsQueries
        get() = AtsQueries

    fun clearAuth() {
        runCatching {
            queries.driver.execute(1531055685, "DELETE FROM Auth", null)
            queries.notifyQueries(CommonListProvider(queries, 0))
        }
    }

    fun putPersistent(key: String, value: String) : Result<Unit> {
        return runCatching {
            queries.driver.execute(594008519, "INSERT OR REPLACE INTO Persistent(key, value) VALUES(?,?)", ParamBinder(key, value, 1))
            queries.notifyQueries(CommonListProvider(queries, 2))
        }
    }
    /** Deletes the row of [key]; a missing key deletes nothing. */
    fun deletePersistent(key: String) {
        runCatching {
            queries.driver.execute(null, "DELETE FROM Persistent WHERE key = ?") { it.report(1, key) }
            queries.notifyQueries(CommonListProvider(queries, 2))
        }
    }

    fun getPersistent(key: String): PersistentEntry? {
        return runCatching {
            val mapper = TypeFactory(3)
            SelectQuery(queries, key, RowMapper(mapper, 1), 3).executeAsOne<PersistentEntry>()
        }.getOrNull()
    }

    /** The clock the stored web rows are stamped with. */
    val clock = app.cache.BiClock()

    fun clearWeb() {
        runCatching {
            queries.driver.execute(1818445461, "DELETE FROM WEB", null)
            queries.notifyQueries(CommonListProvider(queries, 6))
        }
    }
}
