package com.cybemex.dione

import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * Sets the expanded flag of the section at the given index.
 */
class FlagSetter(private val flags: SnapshotStateList<Boolean>) : (Int, Boolean) -> Unit {
    override fun invoke(index: Int, expanded: Boolean) {
        flags[index] = expanded
    }
}
