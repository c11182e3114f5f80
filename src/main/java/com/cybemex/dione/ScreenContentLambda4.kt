/*
 * Composable wrapper that redraws BlinkingStatusScreen's icon button with its held content, label,
 * click handler, surface and modifier.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.google.android.gms.internal.mlkit_vision_barcode.q9_2
import com.cybemex.dione.vds.utils.Surface

class ScreenContentLambda4(
    val content: ActionLambda,
    val label: String,
    val onClick: Function0<Unit>,
    val surface: Surface,
    val modifier: Modifier,
    val stateFlags: Int
) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Flags come from the held stateFlags with its lowest bit set, run through q9_2.a.
        BlinkingStatusScreen.showIconButton(
            content, label,
            onClick, surface, modifier,
            composer, q9_2.a(stateFlags or 1)
        )
    }
}
