/*
 * View model that keeps the session info and exposes an untyped LiveData for observers.
 */
package session

import androidx.lifecycle.MutableLiveData as j0_2
import app.bootup.BaseAndroidViewModel
import app.session2.SessionInfo

class SessionViewModel(val sessionInfo: SessionInfo) : BaseAndroidViewModel() {

    val liveData = j0_2<Any>()
}
