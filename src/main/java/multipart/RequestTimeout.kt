/*
 * Pairs an optional timeout in milliseconds with the block to run.
 */
package multipart

import com.pelvatix.homeapp.networkmanagament.equipment.fragment.speedtest.SpeedTestDispatchFunction

class RequestTimeout(val timeoutMillis: Long?, block: SpeedTestDispatchFunction) {
    val block: () -> Any? = block
}
