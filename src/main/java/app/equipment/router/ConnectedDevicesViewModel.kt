package app.equipment.router

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.bootup.BaseViewModel
import app.locator.RepositoryBinding as RouterRepository

/**
 * ConnectedDevicesLoader writes the device list through mutableState.
 */
class ConnectedDevicesViewModel(val repository: RouterRepository) : BaseViewModel() {

            val mutableState: MutableLiveData<List<DeviceHistory>> = MutableLiveData();
            /**
             * Read-only view of the same object as mutableState.
             */
            val state: LiveData<List<DeviceHistory>> = mutableState

}
