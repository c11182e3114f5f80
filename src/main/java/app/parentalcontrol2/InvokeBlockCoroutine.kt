/*
 * Runs the given block once, inline, in the caller's coroutine.
 */
package app.parentalcontrol2

suspend inline fun InvokeBlockCoroutine(action: () -> Unit) {
    action.invoke()
}
