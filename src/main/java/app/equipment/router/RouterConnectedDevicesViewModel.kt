package app.equipment.router

import androidx.lifecycle.ViewModel
import app.locator.RepositoryBinding

/** The devices connected to the router, read from the router settings repository. */
class RouterConnectedDevicesViewModel(val routerSettings: RepositoryBinding) : ViewModel()
