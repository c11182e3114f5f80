/*
 * Both selectors do the same work: the nullable timestamp goes through setDeadline, and the event
 * string is reported at index 2.
 */
package app.database2

import events.EventSink

internal class TimestampDataBinder(
    val timestamp: Long?,
    val event: String,
    private val selector: Int
) : (EventSink) -> Unit {

    override fun invoke(eventSink: EventSink) =
        when (selector) {
            0 -> {
                eventSink.setDeadline(timestamp)
                eventSink.report(2, event)
            }
            else -> {
                eventSink.setDeadline(timestamp)
                eventSink.report(2, event)
            }
        }
}
