/*
 * Passes the enabled flag to the account service's getDevices and returns its result as Any.
 */
package app.home2

import api.AccountServices
import app.session2.SessionInfo

class MotionSensingToggleCoroutine(private val service: SessionInfo, private val enabled:Boolean) {
    suspend fun run(): Any {
       return AccountServices.getAccountService().getDevices(enabled)
    }
}
