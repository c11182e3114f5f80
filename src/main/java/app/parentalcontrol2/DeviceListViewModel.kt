package app.parentalcontrol2

import android.app.Application
import android.content.ContextWrapper
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.ParentalControlServices
import app.bootup.BaseAndroidViewModel
import app.parentalcontrols.ui.PhotoUploadBottomSheetAction
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.homeapp.common.utils.launchInLifecycle
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.ParentalControlDevice

class DeviceListViewModel(application: Application) : BaseAndroidViewModel() {
    var pageIndex = 0
    var photoUri: Uri? = null
    var groupName = ""
    var groupId = ""

    var defaultColor = "#AD23AD"
    var errorMessage = ""

    // Removed recursively when the view model is cleared
    val cacheDir by lazy {
        // Resolved on first use, which may be in onCleared, so SdkProfileModel.context must still
        // be valid at that point.
        ContextWrapper(SdkProfileModel.context).cacheDir
    }

    private val photoUploadState = MutableLiveData<ConsumableEvent<PhotoUploadBottomSheetAction>>()
    val photoUploadStateLive: LiveData<ConsumableEvent<PhotoUploadBottomSheetAction>> = photoUploadState

    val enrolledDevices = MutableLiveData<List<ParentalControlDevice>>()
    val enrolledDevicesLive: LiveData<List<ParentalControlDevice>> = enrolledDevices

    /**
     * Starts empty, so the first unassign can add to it. enrolledDevices has no initial value, so
     * assign and unassign skip it until it is set.
     */
    val pendingDevices = MutableLiveData<List<ParentalControlDevice>>(arrayListOf())
    val pendingDevicesLive: LiveData<List<ParentalControlDevice>> = pendingDevices

    val refreshState = MutableLiveData<Boolean>()
    val refreshStateLive: LiveData<Boolean> = refreshState

    val historyDevices = MutableLiveData<List<ParentalControlDevice>>(arrayListOf())
    val historyDevicesLive: LiveData<List<ParentalControlDevice>> = historyDevices
    val deleteInProgress = MutableLiveData<Boolean>()
    val deleteInProgressLive: LiveData<Boolean> = deleteInProgress

    val toastState = MutableLiveData<ConsumableEvent<Boolean>>()
    val toastStateLive: LiveData<ConsumableEvent<Boolean>> = toastState

    val selectedDevices = arrayListOf<ParentalControlDevice>()

    val pendingUploads = ArrayList<Pair<Uri, ParentalControlDevice?>>()

    /**
     * Moves the device from enrolled to pending. Each list is copied, changed and set back, so the
     * list observers already hold is never mutated. Removal matches by id, while the add does not
     * check whether the device is already present.
     */
    fun unassignDevice(device: ParentalControlDevice) {
        enrolledDevices.value?.toMutableList()?.let {
            it.removeIf { it.mac == device.mac }
            enrolledDevices.value = it
        }
        pendingDevices.value?.toMutableList()?.let {
            it.add(device)
            pendingDevices.value = it
        }


    }

    fun assignDevice(device: ParentalControlDevice) {
        enrolledDevices.value?.toMutableList()?.let {
            it.add(device)
            enrolledDevices.value = it
        }
        pendingDevices.value?.toMutableList()?.let {
            it.removeIf { it.mac == device.mac }
            pendingDevices.value = it
        }
    }

    fun setPhotoUploadState(
        photoUploadBottomSheetActionState: PhotoUploadBottomSheetAction,
    ) {
        photoUploadState.value = ConsumableEvent(photoUploadBottomSheetActionState)

    }

    fun deleteDevice(
        id: String,
        device: ParentalControlDevice
    ) {
        // Set before the launch so progress shows at once. It is cleared before the result is
        // checked, so it is reset on failure too.
        deleteInProgress.value = true
        launchInLifecycle {
            val result = ParentalControlServices.getParentalControl().deleteRuleById(id)
            deleteInProgress.value = false
            if (result.isSuccess()) {
                // The device moves to pending only after a successful delete. On failure both
                // lists stay as they are.
                unassignDevice(device)
            }
            result.getFailure()?.let {
                handleError(it)
            }
        }
    }
    override fun onCleared() {
        super.onCleared()
        cacheDir.deleteRecursively()
    }
}
