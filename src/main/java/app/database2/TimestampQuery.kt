package app.database2

import events.EventSink
import query.BaseQuery
import result.DriverResult

/**
 * The crash records stored after [since] (a crash time in milliseconds), newest first; [mapper]
 * turns each row into a record. [selector] 0 is the only query of this kind.
 */
class TimestampQuery(
    @JvmField val owner: CommonDatabaseQueries,
    @JvmField val since: Long,
    mapper: Function1<*, *>,
    @JvmField val selector: Int,
) : BaseQuery(owner.keyQueriesC, mapper) {

    override fun execute(): DriverResult =
        owner.driver.executeQuery(
            null,
            "SELECT * FROM Ats WHERE crash_timestamp > ? ORDER BY crash_timestamp DESC",
            1,
        ) { statement: EventSink -> statement.setDeadline(since) }

    override fun toString(): String = "VzCommonDatabase.sq:getAtsCrashLogsSince"
}
