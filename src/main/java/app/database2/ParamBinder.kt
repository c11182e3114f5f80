/*
 * Every selector runs the same two reports, key at index 1 and data at index 2, so the selector
 * does not change what is bound. Either value may be null.
 */
package app.database2

import events.EventSink

/* Binds two string values to parameters 1 and 2 */
internal class ParamBinder(
    val key: String?,
    val data: String?,
    private val selector: Int
) : (EventSink) -> Unit {

    override fun invoke(eventSink: EventSink) =
        when (selector) {
            0 -> {
                eventSink.report(1, key)
                eventSink.report(2, data)
            }
            1 -> {
                eventSink.report(1, key)
                eventSink.report(2, data)
            }
            2 -> {
                eventSink.report(1, key)
                eventSink.report(2, data)
            }
            else -> {
                eventSink.report(1, key)
                eventSink.report(2, data)
            }
        }
}
