/*
 * LiveData of WPS state events that logs each set value's state name at info level.
 */
package app.equipment.router

import androidx.lifecycle.MutableLiveData as j0_2
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.homeapp.networkmanagament.equipment.viewmodel.WpsStateStore
import logging3.Logger2
import logtags.LogTagFactory

class WpsStatusViewModel : j0_2<ConsumableEvent<WpsStateStore?>>() {
    val logger: Logger2

    init {
        val loggerIn = Logger2()
        loggerIn.delegate = LogTagFactory.getLogger("WPSStatus")
        this.logger = loggerIn
    }

    /**
     * postValue also ends in setValue on the main thread, so posted values are logged too; a null
     * event or content logs "WPS Status -> null".
     */
    override fun setValue(value: ConsumableEvent<WpsStateStore?>?) {
        super.setValue(value)
        val state: WpsStateStore? = value?.content
        val status: String? = state?.name
        val message = "WPS Status -> $status"
        this.logger.info(message)
    }
}
