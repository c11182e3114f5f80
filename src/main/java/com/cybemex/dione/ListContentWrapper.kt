/*
 * Restart lambda that re-runs ListContent with the stored items, selection handler and modifier.
 */
package com.cybemex.dione

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.google.android.gms.internal.mlkit_vision_barcode.q9_2

class ListContentWrapper(
    @JvmField val items: List<Any?>,
    onItemSelected: ListItemHandler,
    @JvmField val modifier: Modifier,
    @JvmField val changed: Int,
) : Function2<Composer, Int, Unit> {
    @JvmField
    val onItemSelected: Function1<*, *> = onItemSelected

    override fun invoke(composer: Composer, flags: Int) {
        val items = this.items
        val onItemSelected = this.onItemSelected
        val modifier = this.modifier
        // The incoming flags are ignored. The stored changed value gets bit 0 set (for example 6
        // becomes 7) and goes through q9_2.a.
        val updatedFlags = q9_2.a(changed or 1)
        // The cast holds because the field is set only from the ListItemHandler constructor
        // argument.
        ListContent(items, onItemSelected as ListItemHandler, modifier, composer, updatedFlags)
    }
}
