package app.database2

import events.EventSink

/** Binds the row limit of [owner] to the query's single parameter. */
internal class LockSharedState(
    private val selector: Int,
    private val owner: CommonQuery<*>,
) : (EventSink) -> Unit {
    override fun invoke(eventSink: EventSink) {
        eventSink.setDeadline(owner.count)
    }
}
