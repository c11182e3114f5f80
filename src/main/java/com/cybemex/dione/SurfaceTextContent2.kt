package com.cybemex.dione

import androidx.compose.runtime.Composable
import com.cybemex.dione.vds.utils.Surface

// flags are the change flags of the restarted call; Compose applies them itself.
fun SurfaceTextContent2(
    component: SpeedTestViewModel,
    surface: Surface,
    text: String,
    flags: Int
): @Composable () -> Unit = {
    SuccessScreens.SuccessScreen(component, surface, text)
}
