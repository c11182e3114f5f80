package events

import vh.b_2

/** A driver that runs a query and gives its cursor. */
interface i_2 {
    fun n(identifier: Int?, sql: String, parameters: Int, binders: Function1<EventSink, *>?): b_2
}
