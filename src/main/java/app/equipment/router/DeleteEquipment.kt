package app.equipment.router

import api.AccountServices

/**
 * Removes the page's equipment ([mac], [pathId]) from the account, as ConnectedDevicesViewModel.deleteDevice
 * does for a device. On success the EULA dialog is requested and technicalInfoState is posted again, which
 * the page observes to end its progress; a failure goes to handleError.
 */
suspend fun RouterEquipmentViewModel2.deleteDevice(mac: String, pathId: String) {
    val response = AccountServices.getAccountService().deleteDevice(mac, pathId)
    if (response.isSuccess()) {
        showEulaDialog()
        technicalInfoState.postValue(technicalInfoState.value)
    }
    response.error()?.let { handleError(it) }
}
