package com.cybemex.dione

import androidx.compose.runtime.Composer
import com.cybemex.dione.vds.utils.Surface

/** Restart scope of ConnectionScreen: composes it again with the same arguments. */
class ConnectionScreenRecomposer(
    private val viewModel: SpeedTestViewModel,
    private val surface: Surface,
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        ConnectionScreen(viewModel, surface, composer, changed or 1)
    }
}
