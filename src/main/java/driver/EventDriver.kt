package driver

import events.EventSink
import result.DriverResult

/** Runs SQL on a database; [binders] bind the statement's arguments before it runs. */
interface EventDriver {
    /** Runs a statement that gives no rows (INSERT, UPDATE, DELETE, DDL). */
    fun execute(identifier: Int?, sql: String, binders: Function1<EventSink, *>?)

    /** Runs a query with [parameters] arguments and gives its rows. */
    fun executeQuery(identifier: Int?, sql: String, parameters: Int, binders: Function1<EventSink, *>?): DriverResult
}
