/*
 * Holds the speed test history list: the loader writes through mutableState, while observers read
 * state, which is a read-only view of the same LiveData.
 */
package app.equipment.router

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.bootup.BaseViewModel
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.TSSpeedTestHistoryItem
import app.locator.RepositoryBinding as RouterRepository

class ConnectedDevicesViewModel(val repository: RouterRepository) : BaseViewModel() {

            val mutableState: MutableLiveData<List<TSSpeedTestHistoryItem>> = MutableLiveData();
            val state: LiveData<List<TSSpeedTestHistoryItem>> = mutableState

}
