/*
 * Declares a view model that passes 0 to BaseViewModel, keeps the session and config constructor
 * arguments unstored, and holds a tagged logger plus two Boolean LiveData holders.
 */
package app.alexa

import androidx.lifecycle.MutableLiveData as j0_2
import app.bootup.BaseViewModel
import app.config.ClientConfigStore
import app.logging.Logger2
import app.session2.SessionManager

class AlexaLoginViewModel(
    sessionManager: SessionManager,
    configManager: ClientConfigStore
) : BaseViewModel(0) {

    private val log = Logger2("AlexaLoginViewModel")
    private val alexaEnabled = j0_2<Boolean>()
    private val mvStartedAcknowledged = j0_2<Boolean>()
}
