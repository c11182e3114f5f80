package app.screenshot

import app.modes.Screenshot
import app.modes.Subscription

/** A subscriber of a screenshot result; disposing it drops both callbacks. */
internal class ResultListener(
    onSuccess: (Screenshot) -> Unit,
    onError: (Throwable) -> Unit,
) : Subscription {
    var onSuccess: ((Screenshot) -> Unit)? = onSuccess
        private set
    var onError: ((Throwable) -> Unit)? = onError
        private set

    override fun dispose() {
        onSuccess = null
        onError = null
    }
}
