package com.cybemex.dione

import androidx.compose.runtime.Composer
import com.google.android.gms.internal.mlkit_vision_barcode.q9_2
import com.cybemex.dione.vds.utils.Surface

/** Runs the location screen again when its restart scope is recomposed. */
class LocationScreenRestart(
    val changed: Int,
    val viewModel: AntennaViewModel,
    val surface: Surface?,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        LocationScreen.requestLocationPermissions(q9_2.a(changed or 1), composer, viewModel, surface)
    }
}
