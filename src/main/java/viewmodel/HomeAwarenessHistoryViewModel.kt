package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.EngineServices
import app.almetec.AltaZaApi
import app.bootup.BaseViewModel
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.request.WeekAtGlanceDataType
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.WeekAtGlance
import kotlinx.coroutines.launch

/** The motion history page: the week at a glance of every room. */
class HomeAwarenessHistoryViewModel : BaseViewModel() {

    private val _pending = MutableLiveData(false)
    /** True while the history is loading. */
    val pendingObserver: LiveData<Boolean> = _pending

    private val _weekAtGlance = MutableLiveData<WeekAtGlance?>()
    val weekAtGlance: LiveData<WeekAtGlance?> = _weekAtGlance

    /** Whether the last answer of the service was a success; null before the first one. */
    var lastAnswer: Boolean? = null
        private set

    fun loadHistory() {
        _pending.value = true
        viewModelScope.launch {
            val result = (EngineServices.getEngine() as AltaZaApi)
                .getWeekAtGlance(weekAtGlanceDataType = WeekAtGlanceDataType.MULTIROOM)
            lastAnswer = result.isSuccess()
            if (result.isSuccess()) {
                _weekAtGlance.postValue(result.getOrNull() as WeekAtGlance?)
            }
            _pending.postValue(false)
            result.getFailure()?.let { postErrorEvent(it) }
        }
    }

    /** Loads the history again when the last answer was not a success. */
    fun checkForIsAnswerFalse() {
        if (lastAnswer == false && _pending.value != true) loadHistory()
    }
}
