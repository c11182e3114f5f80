package app.parentalcontrol2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.bootup.BaseViewModel

/**
 * The state of the downtime schedule screen: the outcome of saving its schedule
 * (UpdateStatusCoroutine) and of deleting it (UpdateRequestCoroutine, sent as an update).
 */
class DeviceSettingsViewModel : BaseViewModel() {
    /** true once the update that deletes the schedule went through, false when it failed. */
    val requestResult = MutableLiveData<Boolean>()

    /** true once the schedule was saved, false when saving failed. */
    val statusResult = MutableLiveData<Boolean>()

    /** The outcome of saving, as the screen observes it (a true one leaves the screen). */
    val resultData: LiveData<Boolean> get() = statusResult

    /** The outcome of deleting, as the screen observes it (a true one opens the deleted screen). */
    val statusData: LiveData<Boolean> get() = requestResult
}
