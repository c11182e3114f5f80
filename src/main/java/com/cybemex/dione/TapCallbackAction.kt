/*
 * Action that passes the setupCompleted destination to the held FinishSetupHandler.
 */
package com.cybemex.dione

class TapCallbackAction(private val callback: FinishSetupHandler) : () -> Unit {
    override operator fun invoke() {
        callback.invoke(Destinations.setupCompleted)
    }
}
