/*
 * Wraps a plain callback so it can be invoked as a suspending call.
 */
package app.connecteddevices

class PauseCallbackLambda(private val callback: () -> Unit) {
    suspend operator fun invoke() {
        callback()
    }
}
