package com.cybemex.dione

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSButton
import com.cybemex.dione.vds.utils.Surface
import com.cybemex.dione.vds.utils.Use

class GetSupportButtonGroup(
    val surface: Surface,
    val viewModel: SpeedTestViewModel
) :
    Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
        LoweredContent.invoke(composer) {
            // Skips the button when the row scope is unchanged and recomposition can be skipped
            val dirty = if ((changed and 0xe) == 0) changed or (if (composer.changed(rowScope)) 4 else 2) else changed
            if ((dirty and 0x5b) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Secondary style sets this button apart from the primary button next to it.
                val use = Use.Secondary
                val modifier = with(rowScope) { Modifier.weight(1f) }
                // A click opens the support screen, as the other Get support buttons do.
                VDSButton(onClick = OnNavigateAction(viewModel), modifier = modifier, surface = surface, use = use, label = "Get support")
            }
        }
    }
}
