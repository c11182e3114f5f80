package com.cybemex.dione

import androidx.compose.ui.unit.Dp

class SizeUpdateHandler(private val host: SetupHostState): ((Dp) -> Unit) {
    override operator fun invoke(size: Dp) {
        // Overwrites host.size on every call, with no check for an unchanged value.
        host.size.value = size
    }
}
