package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The state the motion dashboard's pages share through the setup nav graph: the signed-in email,
 * the selected tab, scroll requests for the activity page and the setup events the pages act on.
 */
class HomeAwarenessSetupViewModel : ViewModel() {

    private val _loggedInEmail = MutableLiveData<String>()
    val loggedInEmail: LiveData<String> = _loggedInEmail

    private val _selectedTab = MutableStateFlow(0)
    val selectedTab: StateFlow<Int> = _selectedTab

    private val _scrollRequest = MutableSharedFlow<String>(extraBufferCapacity = 1)
    /** Ids of the devices the activity page is asked to bring into view. */
    val scrollRequest: SharedFlow<String> = _scrollRequest

    private val _event = MutableSharedFlow<Any?>(extraBufferCapacity = 1)
    /** The setup events the pages pass on to their own view models. */
    val event: SharedFlow<Any?> = _event

    /** Actions of the setup screens, passed on as [event] once observeScreenAction has run. */
    val screenAction = MutableSharedFlow<Any?>(extraBufferCapacity = 1)

    /** The email of the signed-in user, as the app state reports it. */
    val appState = MutableStateFlow<String?>(null)

    /** Messages to show as toasts; null when there is none. */
    val toast = MutableLiveData<String?>()

    /** Messages to show, posted to [toast] once observeToast has run. */
    val toastRequest = MutableSharedFlow<String>(extraBufferCapacity = 1)

    private var screenActionStarted = false
    private var appStateStarted = false
    private var toastStarted = false

    fun updateSelectedTab(position: Int) {
        _selectedTab.value = position
    }

    fun requestScroll(deviceId: String) {
        _scrollRequest.tryEmit(deviceId)
    }

    fun setLoggedInEmail(email: String) {
        appState.value = email
    }

    fun observeScreenAction() {
        if (screenActionStarted) return
        screenActionStarted = true
        viewModelScope.launch { screenAction.collect { _event.emit(it) } }
    }

    fun observeAppState() {
        if (appStateStarted) return
        appStateStarted = true
        viewModelScope.launch { appState.collect { email -> if (email != null) _loggedInEmail.value = email } }
    }

    fun observeToast() {
        if (toastStarted) return
        toastStarted = true
        viewModelScope.launch { toastRequest.collect { toast.value = it } }
    }
}
