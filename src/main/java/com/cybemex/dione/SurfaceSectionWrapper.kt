/*
 * Function2 wrapper that renders a StatusAccordionItem from the captured surface, loading flag,
 * selection listener, item state and modifier.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.google.android.gms.internal.mlkit_vision_barcode.q9_2
import com.cybemex.dione.vds.utils.Surface

internal class SurfaceSectionWrapper(
    @JvmField val surface: Surface,
    @JvmField val isLoading: Boolean,
    @JvmField val onSelect: CheckedChangeListener,
    @JvmField val state: SystemLightsTitleItem,
    @JvmField val modifier: Modifier,
    @JvmField val changedFlags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Neither the incoming changed value nor the stored changedFlags is passed on.
        composer.runComposable { StatusAccordionItem(surface, isLoading, onSelect, state, this.modifier) }
    }
}
