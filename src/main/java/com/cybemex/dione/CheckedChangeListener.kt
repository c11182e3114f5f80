/*
 * Checkbox change handler that ignores the value it receives and reports the toggled stored state
 * for its index.
 */
package com.cybemex.dione

import androidx.compose.runtime.snapshots.SnapshotStateList as w_2

internal class CheckedChangeListener(
    private val onChange: (Int, Boolean) -> Unit,
    private val index: Int,
    private val values: w_2<Boolean>
) : Function1<Boolean, Unit> {

    override fun invoke(checked: Boolean) {
        // Passes the negation of values[index], so for example a stored true is reported as false.
        onChange(index, !values[index])
    }
}
