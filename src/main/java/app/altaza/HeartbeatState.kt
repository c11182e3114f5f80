package app.altaza

/** What the activity screen's heartbeat monitor reports each second. */
sealed class HeartbeatState {
    /** A heartbeat was due: [lastHeartbeat] (epoch seconds) is when the last one was sent. */
    data class HeartbeatTracker(val lastHeartbeat: Long, val isStalePublisher: Boolean) : HeartbeatState()

    /** The current heartbeat is still valid for [secondsUntilExpiration] of its [staleDurationSeconds]. */
    data class CountdownTimer(val secondsUntilExpiration: Long, val staleDurationSeconds: Long) : HeartbeatState()
}
