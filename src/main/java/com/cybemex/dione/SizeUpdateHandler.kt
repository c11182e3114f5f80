package com.cybemex.dione

import androidx.compose.ui.unit.Dp

class SizeUpdateHandler(private val host: SetupViewModel): ((Dp) -> Unit) {
    override operator fun invoke(size: Dp) {
        // Overwrites host.measuredSize on every call, with no check for an unchanged value.
        host.measuredSize.value = size
    }
}
