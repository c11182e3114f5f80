package com.pelvatix.homeapp.altaza.settings.view.fragment

import androidx.lifecycle.MutableLiveData
import api.EngineServices
import app.almetec.AltaZaApi
import app.notification.settings.SettingsLiveDataViewModel

/**
 * Loads the devices enabled for motion sensing into liveData2, where the save and remove jobs read
 * them; a failure goes to the error events.
 */
suspend fun SettingsLiveDataViewModel.loadEnabledDevices() {
    val result = (EngineServices.getEngine() as AltaZaApi).getEnableDevices()
    if (result.isSuccess()) {
        @Suppress("UNCHECKED_CAST")
        (liveData2 as MutableLiveData<Any?>).postValue(result.getOrNull())
    }
    result.getFailure()?.let { postErrorEvent(it) }
}
