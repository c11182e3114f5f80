package app.altaza.setup

import androidx.lifecycle.viewModelScope
import app.altaza.AltaZaDashboardViewModel
import app.altaza.EnabledDevicesLoader
import kotlinx.coroutines.launch

/** Loads the devices enabled for motion sensing into the dashboard's home state. */
fun AltaZaDashboardViewModel.loadEnabledDevices() {
    viewModelScope.launch { EnabledDevicesLoader(this@loadEnabledDevices).load() }
}
