/*
 * Keeps the configuration provider and the service desk repository, the latter stored under its
 * ServiceDeskGateway type, and exposes two untyped live-data holders. Each public holder is the
 * same object as its mutable counterpart, so callers of either name can post values.
 */
package app.home2

import app.config.ServiceProvider
import app.bootup.BaseViewModel
import app.locator.RepositoryBinding as RouterEquipmentRepository
import app.session2.SessionManager
import servicedesk.ServiceDeskRepository
import servicedesk.ServiceDeskGateway

class HomeViewModel2(
    sessionManager: SessionManager,
    configManager: ServiceProvider,
    repository: RouterEquipmentRepository,
    serviceDesk: ServiceDeskRepository
) : BaseViewModel(0) {
    val configManager: ServiceProvider = configManager
    val serviceDesk: ServiceDeskGateway = serviceDesk
    val mutableSettingsState = androidx.lifecycle.MutableLiveData<Any?>()
    val settingsState: androidx.lifecycle.MutableLiveData<Any?> = mutableSettingsState
    val mutableAlertsState = androidx.lifecycle.MutableLiveData<Any?>()
    val alertsState: androidx.lifecycle.MutableLiveData<Any?> = mutableAlertsState
}
