/*
 * Defers drawing the location map. It captures the ten arguments LocationScreen.renderSurfaceMap
 * takes and, on each invoke, passes them in the same order to that call through the composer.
 */
package com.cybemex.dione

import android.location.Location
import com.cybemex.dione.vds.utils.Surface

/**
 * All fields are read-only, so a new selection index, location or item list needs a new instance.
 */
class LocationScreenLambda(
    private val modifier: androidx.compose.ui.Modifier,
    private val surface: Surface,
    private val uiState: com.google.maps.android.compose.MapProperties,
    private val items: List<com.cybemex.dione.compass.data.model.AntennaDto>,
    private val selectedIndex: Int,
    private val onSelect: (Int) -> Unit,
    private val location: Location,
    private val callback: AntennaSelectionHandler,
    private val showHeader: Boolean,
    private val enabled: Boolean,
    private val flags: Int
) : (androidx.compose.runtime.Composer?, Int) -> Unit {
    /**
     * The incoming changed value and the captured flags are ignored; the composable call needs
     * neither.
     */
    override fun invoke(composer: androidx.compose.runtime.Composer?, changed: Int) {
        composer.runComposable { LocationScreen.renderSurfaceMap(
            modifier, surface, uiState, items, selectedIndex,
            onSelect, location, callback, showHeader, enabled
        ) }
    }
}
