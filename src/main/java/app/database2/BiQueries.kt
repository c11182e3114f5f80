package app.database2

import events.AntennaListener
import events.EventSink
import query.BaseQuery
import result.DriverResult
import storage.CachedAnalyticsEvent

/** The BI table: analytics events waiting to be uploaded, one row each. */
class BiQueries(private val queries: CommonDatabaseQueries) {

    /** Every stored event, as [CachedAnalyticsEvent] rows. */
    fun selectBIEvents(): BaseQuery = SelectAll(queries)

    /** How many events wait in the table. */
    fun count(): Long =
        Count(queries).executeAsOne<Long>() ?: 0L

    fun deleteById(id: Long) {
        queries.driver.execute(null, "DELETE FROM BI WHERE id = ?") { statement: EventSink -> statement.setDeadline(id) }
        // Observers of the BI table run again after each write.
        queries.notifyQueries(CommonListProvider(queries, 5))
    }

    fun deleteAll() {
        queries.driver.execute(null, "DELETE FROM BI", null)
        queries.notifyQueries(CommonListProvider(queries, 5))
    }

    private class Count(private val owner: CommonDatabaseQueries) : BaseQuery(
        owner.keyQueriesD,
        { cursor: Any? -> (cursor as AntennaListener).getLong()!! }
    ) {
        override fun execute(): DriverResult = owner.driver.executeQuery(null, "SELECT COUNT(*) FROM BI", 0, null)

        override fun toString(): String = "BI:countBIEvents"
    }

    private class SelectAll(private val owner: CommonDatabaseQueries) : BaseQuery(
        owner.keyQueriesD,
        { cursor: Any? -> CachedAnalyticsEvent((cursor as AntennaListener).getLong()!!, cursor.getString(1)!!) }
    ) {
        override fun execute(): DriverResult = owner.driver.executeQuery(null, "SELECT * FROM BI", 0, null)

        override fun toString(): String = "BI:selectBIEvents"
    }
}
