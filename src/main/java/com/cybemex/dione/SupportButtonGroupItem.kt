/*
 * Row content that places a secondary "Get support" button inside a RowScope, with its modifier
 * from o1_2.a(item, Modifier, 1f). The button's click is wired to a FivegMdnAction built from the
 * captured view model and context.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.cybemex.dione

import android.content.Context
import androidx.compose.foundation.layout.o1_2
import androidx.compose.runtime.ComposerImpl
import com.cybemex.dione.vds.core.VDSButton
import com.cybemex.dione.vds.utils.Surface
import com.cybemex.dione.vds.utils.Use
import androidx.compose.runtime.Composer as n_2
import kotlin.Unit
import kotlin.jvm.internal.Lambda

class SupportButtonGroupItem(
    val surface: Surface,
    val viewModel: SpeedTestViewModel,
    val context: Context,
) : Lambda<Unit>(3), Function3<androidx.compose.foundation.layout.RowScope, n_2, Int, Unit> {

    override fun invoke(item: androidx.compose.foundation.layout.RowScope, composer: n_2, changed: Int) {
        // Add the receiver's change state when the caller left it undecided
        val flags = if ((changed and 0xe) == 0) {
            // Example: changed = 16 with an unchanged item gives 16 or 2 = 18, which passes the
            // skip test below; changed = 0 gives 2 or 4, and neither skips.
            changed or (if ((composer as ComposerImpl).changed(item)) 4 else 2)
        } else {
            changed
        }
        if ((flags and 0x5b) == 18 && (composer as ComposerImpl).skipping) {
            composer.skipToGroupEnd()
        } else {
            val label = "Get support"
            // A new FivegMdnAction is built on every composition that is not skipped.
            val func = FivegMdnAction(viewModel, context)
            val modifier = o1_2.a(
                item,
                androidx.compose.ui.Modifier,
                1f,
            )
            composer.runComposable {
                VDSButton(onClick = func, modifier = modifier, surface = surface, use = Use.Secondary, label = label)
            }
        }
    }
}
