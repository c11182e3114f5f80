package devicediscovery

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelvatix.homeapp.common.utils.ConsumableEvent

/** Shared by the discover-devices sheet and the screen that opened it: [deviceSelected] carries the MAC of the device picked. */
class DiscoverDevicesViewModel : ViewModel() {
    val deviceSelected = MutableLiveData<ConsumableEvent<String>>()
}
