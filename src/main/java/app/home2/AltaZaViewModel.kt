/*
 * Holds the session manager and the LiveData that this package's coroutines write boot-up and
 * validation results into.
 */
package app.home2

import android.util.Pair
import androidx.lifecycle.MutableLiveData
import app.bootup.BaseAndroidViewModel
import app.session2.SessionManager

class AltaZaViewModel(val sessionManager: SessionManager) : BaseAndroidViewModel() {

    val pendingRequests = ArrayList<String>()
    val pendingEvents = ArrayList<String>()

    val bootUpState: MutableLiveData<Boolean> = MutableLiveData()
    val logData: MutableLiveData<Pair<String, Boolean>> = MutableLiveData()
    /**
     * Same object as logData, not a copy.
     */
    val logs: MutableLiveData<Pair<String, Boolean>> = logData
}
