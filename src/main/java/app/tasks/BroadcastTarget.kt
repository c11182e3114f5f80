package app.tasks

/** What a [DispatchingReceiver] of type 0 hands each broadcast to. */
interface BroadcastTarget {
    fun onBroadcast()
}
