/*
 * Holds the sensitivity screen's state as LiveData: the loaded sensitivity, setup completion and
 * the result of saving the notification interval. The extension functions in this package write
 * the public mutable fields directly. Saving a level launches the notification interval request in
 * viewModelScope, which cancels it when the view model is cleared.
 */
package app.reflect

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.bootup.BaseViewModel
import app.config.ServiceProvider
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.SensitivityData
import kotlinx.coroutines.launch

class SensitivityViewModel(
    val configManager: ServiceProvider
) :
    BaseViewModel() {

    val mutableSensitivity = MutableLiveData<SensitivityData>()
    val sensitivity: LiveData<SensitivityData> = mutableSensitivity

    val mutableCompletion = MutableLiveData<Unit>()
    val completion: LiveData<Unit> get() = mutableCompletion

    val mutableNotification = MutableLiveData<Unit>()
    val notificationInterval: LiveData<Unit> = mutableNotification

    /** Saves [level], the sensitivity the user picked, as the setup screen's save does. */
    fun saveUserSelectedSensitivityLevel(level: Int) {
        viewModelScope.launch { notificationIntervalLambda(level) }
    }
}
