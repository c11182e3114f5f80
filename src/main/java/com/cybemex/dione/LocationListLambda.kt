/*
 * Composable callback that holds a fixed snapshot of map arguments and replays them into
 * LocationScreen.renderAntennaMap on each call, so showing different values requires a new
 * instance.
 */
package com.cybemex.dione

import android.location.Location
import androidx.compose.runtime.Composer as n_2
import com.google.maps.android.compose.MapProperties as e0_2
import kotlin.Unit
import kotlin.jvm.internal.Lambda

/**
 * Recomposes renderAntennaMap with every captured argument unchanged. The flags and p2 are
 * ignored.
 */
class LocationListLambda(
    val modifier: androidx.compose.ui.Modifier,
    val state: e0_2,
    val items: List<com.cybemex.dione.compass.data.model.AntennaDto>,
    val index: Int,
    val onSelect: Function1<Int, Unit>,
    val location: Location,
    val radius: androidx.compose.ui.unit.Dp,
    val flags: Int,
) : Lambda<Unit>(2), Function2<n_2, Int, Unit> {

    override fun invoke(p1: n_2, p2: Int) {
        // Arguments are positional and must follow renderAntennaMap's parameter order; the single
        // Int passed here is index, not flags.
        p1.runComposable { LocationScreen.renderAntennaMap(
            modifier,
            state,
            items,
            index,
            onSelect,
            location,
            radius,
        ) }
    }
}
