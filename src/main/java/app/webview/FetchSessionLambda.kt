package app.webview

import app.auth.TokenRefresher
import com.pelvatix.homeapp.common.utils.ConsumableEvent

class FetchSessionLambda constructor(private val viewModel: ViewModelHolderFragment) {

    // Renews the session and publishes the result as a one-time event
    suspend fun invoke() {
        // Renewal finishes before the event is built, so observers only see the final result.
        viewModel.sessionStateLiveData.postValue(ConsumableEvent(TokenRefresher.renewSsoSession()))
    }
}
