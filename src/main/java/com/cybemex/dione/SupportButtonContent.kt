/*
 * Row content that draws a "Get support" button taking a full weight share of the row; the button
 * runs OnNavigateAction with the view model, and its style becomes primary once attemptCount
 * reaches 3.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.cybemex.dione

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import com.cybemex.dione.vds.core.VDSButton
import com.cybemex.dione.vds.utils.Surface
import com.cybemex.dione.vds.utils.Use
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState as i1_2
import kotlin.jvm.functions.Function3

class SupportButtonContent(
    val surface: Surface,
    val attemptCount: i1_2<Int>,
    val viewModel: SpeedTestViewModel
) : Function3<RowScope, Composer, Int, Unit> {

    override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
        var dirty = changed
        // When the caller left rowScope's change bits unset, the composer is asked, and 4
        // (changed) or 2 (same) is recorded. For example, an unchanged scope with changed set to
        // 16 gives dirty 18, which passes the skip test below if the composer is skipping.
        if ((changed and 0xe) == 0) {
            dirty = changed or (if ((composer as ComposerImpl).changed(rowScope)) 4 else 2)
        }
        if ((dirty and 0x5b) == 18 && (composer as ComposerImpl).skipping) {
            composer.skipToGroupEnd()
        } else {
            // Reading attemptCount here ties this content to that state: a count of 2 gives
            // Secondary, and 3 or more gives Primary.
            val use = if (attemptCount.value < 3) Use.Secondary else Use.Primary

            composer.runComposable {
                VDSButton(
                    onClick = OnNavigateAction(viewModel),
                    modifier = with(rowScope) { Modifier.weight(1.0f) },
                    surface = surface,
                    use = use,
                    label = "Get support"
                )
            }
        }
    }
}
