package bootstrap

import androidx.lifecycle.MutableLiveData
import app.bootup.BaseViewModel

/** The state of the setup welcome screen. */
class WelcomeViewModel : BaseViewModel() {
    /** Set when the welcome screen is done with; the screen then closes. */
    val statusLive = MutableLiveData<Unit>()
}
