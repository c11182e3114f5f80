/*
 * Holds the current NetworkMode in an atomic reference that starts at OOH. setNetworkMode logs
 * each switch and replaces the value.
 */
package app.network

import com.pelvatix.vz_crsp_sdk_lib.utils.NetworkMode
import kotlinx.atomicfu.atomic
import kotlinx.atomicfu.update
import logging.LoggerFactory

object NetworkModeController {
    val modeRef = atomic(NetworkMode.OOH)
    private val logger by lazy { LoggerFactory.getLogger("NETWORK_MODE_CONTROLLER") }

    fun setNetworkMode(mode: NetworkMode) {
        logger.info("Switching network mode to $mode")
        modeRef.update { mode }
    }
}
