package app.parentalcontrol2

import androidx.lifecycle.MutableLiveData
import app.bootup.BaseViewModel
import com.pelvatix.homeapp.common.utils.CommonUtils as AppUtils2
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.ParentalControlDevice
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.ParentalControlListWithDeviceDetails
import logging.TaggedLogger

class AddOrRemoveViewModel : BaseViewModel() {

    val loadingState = MutableLiveData<Boolean?>()
    /**
     * This is the same LiveData instance as loadingState, so a value set through either name is
     * seen by observers of both.
     */
    override val loading: MutableLiveData<Boolean?> = loadingState

    val pauseState = MutableLiveData<List<ParentalControlDevice>>(mutableListOf())
    val paused: MutableLiveData<List<ParentalControlDevice>> = pauseState

    val errorState: MutableLiveData<ConsumableEvent<Boolean>> = MutableLiveData()

    val error: MutableLiveData<ConsumableEvent<Boolean>> = errorState;

    val detailsState = MutableLiveData<List<ParentalControlListWithDeviceDetails>>(mutableListOf())
    val details: MutableLiveData<List<ParentalControlListWithDeviceDetails>> = detailsState

    val savingState = MutableLiveData<Boolean>()

    /** The devices that can still be added to the group (in no group, not extenders or set-top boxes). */
    val loadingState4 = MutableLiveData<List<ParentalControlDevice>>(mutableListOf())
    val saving: MutableLiveData<Boolean> = savingState

    var selectedDetails: ParentalControlListWithDeviceDetails? = null

    /** The group being edited; set when the group is loaded. */
    lateinit var currentGroup: ParentalControlListWithDeviceDetails

    val log: TaggedLogger = TaggedLogger("AddOrRemoveViewModel")

    var cachedDevices = mutableListOf<ParentalControlDevice>()

    val pendingDeletes = ArrayList<String>()

    val pendingIds = ArrayList<String>()

    fun selectDetails(id: String) {
        AppUtils2.launchInLifecycle(this) {
            // Stays null when details have not loaded or when no entry has this parentalControlId.
            selectedDetails = detailsState.value?.firstOrNull { it.parentalControlId == id }
        }
    }

    /** Adds [device] to the group being edited and saves the group. */
    fun addDevice(device: ParentalControlDevice) {
        AppUtils2.launchInLifecycle(this) {
            AddDeviceCoroutine(this@AddOrRemoveViewModel, device)
        }
    }

    /**
     * Loads the group [parentalControlId] again after its device list was saved, so the device
     * taken out of it leaves the local lists too.
     */
    fun deleteDevice(parentalControlId: String) {
        AppUtils2.launchInLifecycle(this) {
            LoadGroupLambda(this@AddOrRemoveViewModel, parentalControlId)(this)
        }
    }

    fun switchDevice(device: ParentalControlDevice) {
        // The saving flag is set before the cache removal is launched.
        savingState.postValue(true)
        AppUtils2.launchInLifecycle(this) {
            // Matches by mac, so every cached entry with that mac is removed, including
            // duplicates.
            cachedDevices.removeAll(DeviceIdMatcher(device))
            savingState.postValue(false)
        }
    }
}
