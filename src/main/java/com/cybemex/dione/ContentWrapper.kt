/*
 * Adapts WelcomeScreen to a (Composer, Int) content lambda by holding its four arguments and
 * passing the composer and change flags through unchanged.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composer
import com.cybemex.dione.vds.utils.Surface

class ContentWrapper(
    private val state: SpeedTestViewModel,
    private val viewModel: SetupViewModel,
    private val surface: Surface,
    private val text: String
) : (Composer, Int) -> Unit {
    override operator fun invoke(composer: Composer, changed: Int) {
        WelcomeScreen(state, viewModel, surface, text, composer, changed)
    }
}
