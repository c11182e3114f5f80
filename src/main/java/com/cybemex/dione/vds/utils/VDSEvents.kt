package com.cybemex.dione.vds.utils

import java.util.HashMap
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

object VDSEvents {

    /**
     * Events exposed to the host app. [Event.dataMap] is nullable so that
     * a dataMap need not be created.
     */

    data class Event(

        val from: String,

        val label: String,

        val dataMap: HashMap<String, String>? = null
    )

    /**
     * Two extra buffer slots with DROP_OLDEST mean emitters never suspend; if a collector falls
     * behind by more than two events, the oldest are discarded.
     */
    private val _event = MutableSharedFlow<Event>(

        0, // No replay, so collectors only get events emitted after they subscribe.

        2,

        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val event = _event.asSharedFlow()

    /**
     * Emits an event coming from a notification.
     */
    fun onNotification(

        label: String, dataMap: HashMap<String, String> = HashMap()

    ) {
        /**
         * With DROP_OLDEST, tryEmit always succeeds; with no current collector the event is simply
         * lost.
         */
        _event.tryEmit(Event("notification", label, dataMap))
    }

    /**
     * Emits an event coming from a button tap.
     */
    fun onTap(

        label: String, dataMap: HashMap<String, String>? = HashMap()

    ) {
        _event.tryEmit(Event("button", label, dataMap))
    }
}
