/*
 * Stores the view model and flags, then composes CompassUnavailableContent with them unchanged.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composable

class CompassUnavailableUpdate(private val viewModel: AntennaViewModel, private val flags: Int){
    @Composable
    fun Content() {
        CompassUnavailableContent(viewModel, flags)
    }
}
