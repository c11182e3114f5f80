/*
 * Calls onChange with the opposite of checked, captured at construction.
 */
package com.cybemex.dione

public class ToggleAction(
    private val onChange: (Boolean) -> Unit,
    private val checked: Boolean
) : Function0<Unit> {
    override fun invoke() {
        onChange(checked.not())
    }
}
