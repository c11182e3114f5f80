package app.parentalcontrol2

import androidx.lifecycle.MutableLiveData
import app.bootup.BaseViewModel
import java.util.Calendar

class ParentalControlViewModel :
    BaseViewModel(0) {
    val pauseResultView = MutableLiveData<Boolean>()
    /**
     * The same object as pauseResultView, so both names see every value.
     */
    val pauseResult = pauseResultView
    var calendar: Calendar = Calendar.getInstance()
    val refreshTrigger = MutableLiveData<Boolean>()
}
