/*
 * When invoked, passes the registry's back command to the wrapped antenna listener.
 */
package com.cybemex.dione

public class InvokeCallbackLambda(
    @JvmField val callback: AntennaListener) : () -> Unit {
    override fun invoke(): Unit {
        callback.invoke(NavCommandRegistry.backCommand)
    }
}
