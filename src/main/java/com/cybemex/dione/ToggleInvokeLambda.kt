/*
 * Calls the captured callback with the opposite of the captured value.
 */
package com.cybemex.dione

class ToggleInvokeLambda(
    val `$onToggle`: Function1<Boolean, Unit>,
    val `$value`: Boolean,
) : Function0<Unit> {
    override fun invoke() {
        `$onToggle`(!`$value`)
    }
}
