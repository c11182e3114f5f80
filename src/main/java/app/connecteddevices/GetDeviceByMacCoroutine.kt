/*
 * Logs the refresh flag, then asks the account service for one device by its MAC address.
 */
package app.connecteddevices

import api.AccountServices

internal suspend fun getDeviceByMacCoroutine(
    viewModel: ConnectedDevicesViewModel,
    refresh: Boolean,
    macAddress: String
) = run {
    viewModel.logger.error("getDeviceByMacAddress api call refresh $refresh")
    // Passes the negated refresh flag.
    AccountServices.getAccountService().getDeviceByMac(macAddress, !refresh)
}
