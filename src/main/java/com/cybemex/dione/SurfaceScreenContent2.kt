/*
 * Composable lambda that draws FindingGatewayContent with the stored view model and surface every
 * time it is invoked, with no skip check on the composer.
 */
package com.cybemex.dione

import com.google.android.gms.internal.mlkit_vision_barcode.q9_2
import com.cybemex.dione.vds.utils.Surface
import kotlin.jvm.internal.Lambda

class SurfaceScreenContent2(@JvmField val callbacks: BleViewModel, @JvmField val surface: Surface, @JvmField val changedFlags: Int) : Lambda<Unit>(2), Function2<androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(composer: androidx.compose.runtime.Composer, unused: Int) {
        composer.runComposable { FindingGatewayScreen.FindingGatewayContent(callbacks, surface) }
    }
}
