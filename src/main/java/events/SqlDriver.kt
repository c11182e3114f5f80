package events

import driver.EventDriver
import result.DriverResult

/** A database driver: runs statements and queries on one database. */
interface SqlDriver : EventDriver, i_2 {
    override fun n(identifier: Int?, sql: String, parameters: Int, binders: Function1<EventSink, *>?): DriverResult =
        executeQuery(identifier, sql, parameters, binders)
}
