package com.cybemex.dione

import android.location.Location
import com.google.android.gms.internal.mlkit_vision_barcode.q9_2
import androidx.compose.runtime.Composer as n_2
import com.google.maps.android.compose.MapProperties as e0_2
import kotlin.Unit
import kotlin.jvm.internal.Lambda

/**
 * Recomposes renderAntennaMap with every captured argument unchanged. The flags get the lowest bit
 * set and p2 is ignored.
 */
class LocationListLambda(
    val modifier: androidx.compose.ui.Modifier,
    val state: e0_2,
    val items: List<*>,
    val index: Int,
    val onSelect: Function1<*, Unit>,
    val location: Location,
    val radius: Float,
    val flags: Int,
) : Lambda<Unit>(2), Function2<n_2, Int, Unit> {

    override fun invoke(p1: n_2, p2: Int) {
        val mask = q9_2.a(flags or 1)
        LocationScreen.renderAntennaMap(
            modifier,
            state,
            items,
            index,
            onSelect,
            location,
            radius,
            p1,
            mask,
        )
    }
}
