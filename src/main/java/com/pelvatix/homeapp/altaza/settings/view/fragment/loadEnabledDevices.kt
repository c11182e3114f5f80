package com.pelvatix.homeapp.altaza.settings.view.fragment

import androidx.lifecycle.MutableLiveData
import api.EngineServices
import app.almetec.AltaZaApi
import app.notification.settings.SettingsLiveDataViewModel

/** Loads the devices enabled for motion sensing into liveData1; a failure goes to the error events. */
suspend fun SettingsLiveDataViewModel.loadEnabledDevices() {
    val result = (EngineServices.getEngine() as AltaZaApi).getEnableDevices()
    if (result.isSuccess()) {
        @Suppress("UNCHECKED_CAST")
        (liveData1 as MutableLiveData<Any?>).postValue(result.getOrNull())
    }
    result.getFailure()?.let { postErrorEvent(it) }
}
