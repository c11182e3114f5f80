/*
 * Sends a value either to one listener or to every consumer waiting under a string key in
 * PendingRequests.PENDING, chosen by mode. Mode 0 forwards to a ValueConsumer target. Mode 1 hands
 * a RequestResult to a ResultCallback. Any other mode empties the key's waiting list.
 */
package app.dispatch2

import app.consumers.ValueConsumer
import app.requests.PendingRequests
import app.requests.RequestResult
import app.support.ResultCallback
import java.util.ArrayList

/**
 * Delivers a request result to a single listener or to every listener waiting on a key,
 * depending on [mode].
 */
class ListenerDispatcher(
    @JvmField val mode: Int,
    @JvmField var target: Any?
) : ValueConsumer {

    constructor() : this(0, null)

    fun onResult(result: RequestResult?) {
        when (mode) {
            1 -> {
                // A null result reaches the callback as RequestResult(-3), so deliver is never
                // given null.
                val delivered = result ?: RequestResult(-3)
                (target as ResultCallback).deliver(delivered)
            }

            else -> {
                // The key's list is removed while PendingRequests.LOCK is held, so only one call
                // can receive it, and the consumers run after the lock is released. If no list
                // exists, the return leaves onResult and nothing is delivered.
                val waiting = synchronized(PendingRequests.LOCK) {
                    val pending = PendingRequests.PENDING
                    val list = pending.get(target as String) as ArrayList<*>? ?: return
                    pending.remove(target as String)
                    list
                }
                for (i in waiting.indices) {
                    (waiting[i] as ValueConsumer).accept(result)
                }
            }
        }
    }

    override fun accept(value: Any?) {
        when (mode) {
            0 -> {
                // Mode 0 needs target to be a non-null ValueConsumer.
                val listener = target as ValueConsumer? ?: throw NullPointerException("Listener is not set.")
                listener.accept(value)
            }
            1 -> onResult(value as RequestResult?)
            else -> onResult(value as RequestResult?)
        }
    }
}
