package com.cybemex.dione

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import com.cybemex.dione.vds.designTokens.VDSTheme

/** The fragment's content: the navigation host of the setup screens, in the VDS theme. */
class MainContent(
    private val fragment: DioneFragment,
    private val composeView: ComposeView,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        LoweredContent.invoke(composer) {
            VDSTheme {
                NavGraphComposable2(fragment, composeView).invoke(currentComposer, 0)
            }
        }
    }
}
