/*
 * Returns the account service's device list from getDevices(false) as an untyped ApiResult.
 */
package app.reflect

import api.AccountServices
import network.ApiResult

class FetchDevicesCoroutine {
    suspend fun fetch(): ApiResult<*> {
        return AccountServices.getAccountService().getDevices(false)
    }
}
