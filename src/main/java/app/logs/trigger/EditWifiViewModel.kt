package app.logs.trigger

import androidx.lifecycle.MutableLiveData
import app.bootup.BaseViewModel
import com.pelvatix.homeapp.common.utils.ConsumableEvent

/** Holds the outcome of saving a Wi-Fi network's name, security type and password. */
class EditWifiViewModel : BaseViewModel() {
    /** The backend's answer to the last update, once per save. */
    val updateWifiResult = MutableLiveData<ConsumableEvent<Any>>()

    /** Posts [value], so it may be called from the worker thread the update ran on. */
    fun <T> updateLiveData(liveData: MutableLiveData<T>, value: T) {
        liveData.postValue(value)
    }
}
