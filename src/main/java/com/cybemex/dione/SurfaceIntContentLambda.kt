/*
 * Composable content lambda that renders the Wi-Fi connection screen with the captured view model
 * and surface, ignoring the int argument.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.cybemex.dione.vds.utils.Surface

internal class SurfaceIntContentLambda(
    private val repository: SpeedTestViewModel,
    private val surface: Surface
) : Function2<Composer, Int, Unit> {
    override fun invoke(invoker: Composer, index: Int) {
        invoker.runComposable {
        WifiConnectionScreen(repository, surface)
        }
    }
}
