/*
 * A click callback that passes the device route to the wrapped listener.
 */
package com.cybemex.dione

private class DeviceActionListener(
    private val onClick: AntennaListener
) : () -> Unit {
    override fun invoke() {
        onClick(AppRoutes.deviceRoute)
    }
}
