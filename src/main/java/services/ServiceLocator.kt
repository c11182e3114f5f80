package services

import api.AccountServices
import app.almetec.DeviceRepository

/** Finds the app's services; the account service is the device repository of [AccountServices]. */
object ServiceLocator {
    @JvmStatic
    fun getInstance(): ServiceLocator = this

    @JvmStatic
    fun getAccountService(): DeviceRepository = AccountServices.getAccountService()
}
