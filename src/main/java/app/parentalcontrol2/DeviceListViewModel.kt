package app.parentalcontrol2

import app.context.ContextProvider as SdkProfileModel
import android.app.Application
import android.content.ContextWrapper
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.ParentalControlServices
import app.altaza.EventData
import app.bootup.BaseAndroidViewModel
import app.parentalcontrols.ui.PhotoUploadBottomSheetAction
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.homeapp.common.utils.launchInLifecycle
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.CreateParentalControlRequest
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.ParentalControlDevice
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.ParentalControlListWithDeviceDetails
import java.io.File

class DeviceListViewModel(application: Application) : BaseAndroidViewModel() {
    var pageIndex = 0
    var photoUri: Uri? = null
    var groupName = ""
    var groupId = ""

    var defaultColor = "#AD23AD"
    var errorMessage = ""

    // The view model's own folder in the app's cache, removed recursively when the view model is cleared
    val cacheDir by lazy {
        // Resolved on first use, which may be in onCleared, so SdkProfileModel.context must still
        // be valid at that point.
        File(ContextWrapper(SdkProfileModel.context).cacheDir, "parental_controls").apply { mkdirs() }
    }

    private val photoUploadState = MutableLiveData<ConsumableEvent<PhotoUploadBottomSheetAction>>()
    val photoUploadStateLive: LiveData<ConsumableEvent<PhotoUploadBottomSheetAction>> = photoUploadState
    // The choice the photo sheet ends with when it is closed without an option (a refused permission)
    val negativeSelection = EventData<PhotoUploadBottomSheetAction>(::setPhotoUploadState)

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

    /** The parental control groups with their devices. */
    val historyDevices = MutableLiveData<List<ParentalControlListWithDeviceDetails>>(arrayListOf())
    val historyDevicesLive: LiveData<List<ParentalControlListWithDeviceDetails>> = historyDevices
    val deleteInProgress = MutableLiveData<Boolean>()
    val deleteInProgressLive: LiveData<Boolean> = deleteInProgress

    val toastState = MutableLiveData<ConsumableEvent<Boolean>>()
    val toastStateLive: LiveData<ConsumableEvent<Boolean>> = toastState

    val selectedDevices = arrayListOf<String>()

    /** The devices being assigned to the current group: those pending for it. */
    val assignedDevices: List<ParentalControlDevice>
        get() = pendingDevices.value.orEmpty()

    val pendingUploads = ArrayList<String>()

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
            val result = ParentalControlServices.getParentalControl().deleteParentalControl(id)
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

    /** The colour picked for the group on the create/edit screen, as "#RRGGBB". */
    var selectedColorCode = ""

    /** True when the name asked for is already used by another group. */
    val isDuplicateName = MutableLiveData<Boolean>()

    /** True once the group was created or updated. */
    val groupSaved = MutableLiveData<Boolean>()

    /** Reloads the devices and groups; [deviceMac], when set, is taken out of the ungrouped list. */
    suspend fun refreshDevices(deviceMac: String?) {
        kotlinx.coroutines.coroutineScope { RefreshDeviceListLambda(this@DeviceListViewModel, deviceMac)(this) }
    }

    /** The picked photo's bytes, or null when there is none or it cannot be read. */
    private fun photoBytes(): ByteArray? = photoUri?.let { uri ->
        runCatching {
            SdkProfileModel.context.contentResolver.openInputStream(uri)?.use { it.readBytes() }
        }.getOrNull()
    }

    /**
     * Creates the group [name] with [colorCode] and the devices [macs] (and the picked photo); a name
     * another group already has is refused through [isDuplicateName].
     */
    fun createDeviceGroup(name: String, colorCode: String, macs: List<String>) {
        launchInLifecycle {
            val groups = ParentalControlServices.getParentalControl().getParentalControlList(false)
            if (groups.getOrNull()?.any { it.name.equals(name, ignoreCase = true) } == true) {
                isDuplicateName.value = true
                return@launchInLifecycle
            }
            val request = CreateParentalControlRequest(
                name = name, colorCode = colorCode, devices = macs, image = photoBytes()
            )
            val result = ParentalControlServices.getParentalControl().createParentalControl(request)
            if (result.isSuccess()) groupSaved.value = true
            result.getFailure()?.let { handleError(it) }
        }
    }

    /** Saves the new [name], [colorCode] and photo of the group being edited ([groupId]). */
    fun updateGroup(name: String, photoUploadPath: String, colorCode: String, deviceMac: String?) {
        launchInLifecycle {
            val request = CreateParentalControlRequest(
                name = name,
                colorCode = colorCode,
                devices = listOfNotNull(deviceMac?.takeIf { it.isNotEmpty() }),
                image = photoBytes()
            )
            val result = ParentalControlServices.getParentalControl().updateParentalControl(request, groupId)
            if (result.isSuccess()) groupSaved.value = true
            result.getFailure()?.let { handleError(it) }
        }
    }

    /**
     * Moves [device] out of the group [parentalControlId] into the one being edited: it joins the
     * pending devices (once).
     */
    fun switchDevice(parentalControlId: String, device: ParentalControlDevice) {
        pendingDevices.value = pendingDevices.value.orEmpty().filter { it.mac != device.mac } + device
    }
}
