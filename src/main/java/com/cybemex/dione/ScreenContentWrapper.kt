/*
 * Holds every argument of one TitleImageComposables.ImageSurfaceLayout call and replays that call
 * with whatever composer it is given. Modifier, texts, slots and state are all fixed when the
 * wrapper is created.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composer
import com.google.android.gms.internal.mlkit_vision_barcode.q9_2
import com.cybemex.dione.vds.utils.Surface
import androidx.compose.ui.Modifier

public class ScreenContentWrapper(
    @JvmField val modifier: Modifier,
    @JvmField val surface: Surface,
    @JvmField val primaryText: String,
    @JvmField val secondaryText: String,
    @JvmField val onAction: androidx.compose.runtime.internal.ComposableLambda,
    @JvmField val slot: Function3<*, Composer, Int, Unit>,
    @JvmField val state: ScreenState,
    @JvmField val changedFlags: Int,
    @JvmField val defaultFlags: Int
) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The incoming changed value is ignored. Instead, changedFlags with bit 1 set goes through
        // q9_2.a, so a stored 4 becomes 5 before the call, and defaultFlags is passed unchanged.
        TitleImageComposables.ImageSurfaceLayout(
            modifier = this.modifier,
            surface = surface,
            primaryText = primaryText,
            secondaryText = secondaryText,
            onAction = onAction,
            slot = slot,
            state = this.state,
            composer = composer,
            changed = q9_2.a(this.changedFlags or 1),
            defaultFlags = defaultFlags
        );
    }
}
