package com.cybemex.dione

import com.cybemex.dione.vds.utils.Surface
import kotlin.jvm.internal.Lambda

class LightSurfaceContent3(val viewModel: BleViewModel) : Lambda<Unit>(3), Function3<androidx.navigation.NavBackStackEntry, androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(p0: androidx.navigation.NavBackStackEntry, p1: androidx.compose.runtime.Composer, p2: Int) {
        // The surface is fixed to Light. p0 and p2 are ignored.
        LoweredContent.invoke(p1) { FindingGatewayScreen.FindingGatewayContent(viewModel, Surface.Light) }
    }
}
