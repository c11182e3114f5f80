package app.home2

import api.AccountServices

class MotionSensingToggleCoroutine(private val service: SessionInfo, private val enabled:Boolean) {
    suspend fun run(): Any {
       // Only enabled reaches the call, and its result is returned as Any.
       return AccountServices.refreshAccount(enabled)
    }
}
