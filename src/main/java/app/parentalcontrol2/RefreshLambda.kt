/*
 * Fetches the account's device list, which LoadGroupLambda reads as DeviceDetails.
 */
package app.parentalcontrol2

import api.AccountServices

class RefreshLambda {
    suspend operator fun invoke() =
        AccountServices.getAccountService().getDevices(false)
}
