// Stand-in for nordic ble-ktx (served by no registry here): the state of a connection; here the
// disconnected state and its reason, read from the reason codes of the nordic ble library's
// ConnectionObserver.
package no.nordicsemi.android.ble.ktx.state

import no.nordicsemi.android.ble.observer.ConnectionObserver

sealed class ConnectionState {

    data class Disconnected(val reason: Reason) : ConnectionState() {

        enum class Reason {
            SUCCESS,
            UNKNOWN,
            TERMINATE_LOCAL_HOST,
            TERMINATE_PEER_USER,
            LINK_LOSS,
            NOT_SUPPORTED,
            CANCELLED,
            TIMEOUT;

            companion object {
                /** The reason for one of ConnectionObserver's REASON_ codes; UNKNOWN for any other. */
                fun parse(reason: Int): Reason = when (reason) {
                    ConnectionObserver.REASON_SUCCESS -> SUCCESS
                    ConnectionObserver.REASON_TERMINATE_LOCAL_HOST -> TERMINATE_LOCAL_HOST
                    ConnectionObserver.REASON_TERMINATE_PEER_USER -> TERMINATE_PEER_USER
                    ConnectionObserver.REASON_LINK_LOSS -> LINK_LOSS
                    ConnectionObserver.REASON_NOT_SUPPORTED -> NOT_SUPPORTED
                    ConnectionObserver.REASON_CANCELLED -> CANCELLED
                    ConnectionObserver.REASON_TIMEOUT -> TIMEOUT
                    else -> UNKNOWN
                }
            }
        }
    }
}
