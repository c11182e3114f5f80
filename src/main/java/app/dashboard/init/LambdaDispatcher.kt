package app.dashboard.init

import app.database2.CommonQuery
import events.EventSink

/**
 * A group of small statement binders, chosen by [input1], over the captured value [input2]:
 * 27 binds each value of a collection to the parameters 1, 2, ... in order (the events of
 * "DELETE FROM Metric WHERE event IN (?,?,...)"); 29 binds a query's row limit to its single
 * parameter. The cases other callers name (4, 5, 6, 18, 20, 23 and 25) are not known here and
 * fail when run.
 */
class LambdaDispatcher(
    private val input1: Int,
    private val input2: Any?,
) : (EventSink) -> Unit {

    constructor(input1: Int) : this(input1, null)

    override fun invoke(statement: EventSink) {
        when (input1) {
            27 -> (input2 as Collection<*>).forEachIndexed { index, value ->
                statement.report(index + 1, value as String?)
            }
            29 -> statement.setDeadline((input2 as CommonQuery<*>).count)
            else -> throw IllegalStateException("LambdaDispatcher case $input1 is not known")
        }
    }
}
