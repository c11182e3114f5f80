package com.cybemex.dione

import android.location.Location
import com.cybemex.dione.vds.utils.Surface

/**
 * Holds every argument renderSurfaceMap needs so the call can be replayed later.
 */
class LocationScreenLambda(
    private val modifier: androidx.compose.ui.Modifier,
    private val surface: Surface,
    private val uiState: og.e0_2,
    private val items: androidx.compose.runtime.snapshots.SnapshotStateList,
    private val selectedIndex: Int,
    private val onSelect: (Int) -> Unit,
    private val location: Location,
    private val callback: LocationCallback,
    private val showHeader: Boolean,
    private val enabled: Boolean,
    private val flags: Int
) : (androidx.compose.runtime.Composer?, Int) -> Unit {
    /**
     * The incoming changed value is ignored; the captured flags, with the lowest bit forced on,
     * are passed instead.
     */
    override fun invoke(composer: androidx.compose.runtime.Composer?, changed: Int) {
        LocationScreen.renderSurfaceMap(
            modifier, surface, uiState, items, selectedIndex,
            onSelect, location, callback, showHeader, enabled,
            composer, com.google.android.gms.internal.mlkit_vision_barcode.q9_2.a(flags or 1)
        )
    }
}
