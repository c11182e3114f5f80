package app.requests

import app.consumers.ValueConsumer

/** The listeners waiting for the result of each pending request, by request key; guarded by [LOCK]. */
object PendingRequests {
    @JvmField
    val LOCK = Any()

    @JvmField
    val PENDING = HashMap<String, ArrayList<ValueConsumer>>()
}
