package app.home2

/**
 * Coroutine for invoking a callback.
 */
internal suspend fun invokeCallbackCoroutine(onSuccess: () -> Unit) {
    // Runs on the caller's dispatcher; it does no switching itself.
    onSuccess()
}
