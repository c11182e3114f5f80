/*
 * Holds parental control screen state: a pause-result flag posted by PauseStateLambda, a refresh
 * trigger, a calendar, and the selected group's details. loadDetails launches loadDetailsCoroutine
 * in the view model's own scope to fill those details.
 */
package app.parentalcontrol2

import androidx.lifecycle.MutableLiveData
import app.bootup.BaseViewModel
import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.vz_crsp_sdk_lib.parentalcontrols.model.ParentalControlDetailsResponse
import java.util.Calendar

class ParentalControlViewModel :
    BaseViewModel(0) {
    val pauseResultView = MutableLiveData<Boolean>()
    /**
     * This is the same LiveData object as pauseResultView, so observers of either one see the same
     * posts.
     */
    val pauseResult = pauseResultView
    var calendar: Calendar = Calendar.getInstance()
    val refreshTrigger = MutableLiveData<Boolean>()

    /** The details of the group shown, posted by [loadDetailsCoroutine]. */
    val selectedDetails = MutableLiveData<ConsumableEvent<ParentalControlDetailsResponse>>()

    fun loadDetails(id: String) {
        CommonUtils.launchInScope(this) { loadDetailsCoroutine(id, this@ParentalControlViewModel) }
    }
}
