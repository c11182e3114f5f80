package app.webview

import app.session2.SessionManagerImpl
import com.pelvatix.homeapp.common.utils.ConsumableEvent

class RefreshSessionLambda constructor(private val viewModel: ViewModelHolderFragment) {

    // Renews the SSO token through the session manager and publishes the result as a one-time event
    suspend fun invoke() {
        viewModel.sessionStateLiveData.postValue(
            ConsumableEvent(
                (viewModel.contentPresenter as SessionManagerImpl).renewSsoToken(true)
            )
        )
    }
}
