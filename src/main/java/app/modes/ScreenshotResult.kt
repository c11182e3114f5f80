package app.modes

/** The outcome of a screenshot, delivered to subscribers once it is settled. */
interface ScreenshotResult {
    fun subscribe(onSuccess: (Screenshot) -> Unit, onError: (Throwable) -> Unit): Subscription
}
