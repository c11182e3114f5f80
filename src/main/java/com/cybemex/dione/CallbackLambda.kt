package com.cybemex.dione

/**
 * 'LiveAppCallbackLambda' is a lambda that, when executed, invokes the 'liveAppCallback' action
 * in the 'SetupViewModel'.
 */
class LiveAppCallbackLambda(private val app: SetupViewModel) : () -> Unit {
    override fun invoke() {
        // Each call forwards to liveAppCallback on the captured view model, with no arguments.
        app.liveAppCallback()
    }
}
