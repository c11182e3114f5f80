package mediautil

/** An event handed to each registered listener of a player in turn. */
interface ListenerEvent {
    fun invoke(playerEvents: Any?)
}
