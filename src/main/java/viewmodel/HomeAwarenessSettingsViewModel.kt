package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.EngineServices
import app.almetec.AltaZaApi
import app.bootup.BaseViewModel
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.SettingsMenu
import kotlinx.coroutines.launch

/** The motion settings page: its menu, loaded from the service. */
class HomeAwarenessSettingsViewModel : BaseViewModel() {

    private val _settingsMenu = MutableLiveData<SettingsMenu?>()
    val settingsMenu: LiveData<SettingsMenu?> = _settingsMenu

    fun loadSettings() {
        viewModelScope.launch {
            val result = (EngineServices.getEngine() as AltaZaApi).getAltaZaSettingsMenu()
            if (result.isSuccess()) {
                _settingsMenu.postValue(result.getOrNull())
            }
            result.getFailure()?.let { handleError(it) }
        }
    }

    /** A setup step done elsewhere may change the menu, so each setup event reloads it. */
    fun handleSetupEvent(event: Any?) {
        loadSettings()
    }
}
