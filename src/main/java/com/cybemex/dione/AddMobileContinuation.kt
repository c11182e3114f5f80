/*
 * Stores seven values and later draws a LightsStatusList with them, acting as a function that
 * takes a composer and an Int. On invoke, the composer goes to runComposable with a block that
 * passes every stored value except changed, in constructor order. The Int passed to invoke is
 * ignored.
 */
package com.cybemex.dione

import com.google.android.gms.internal.mlkit_vision_barcode.q9_2
import com.cybemex.dione.vds.utils.Surface
import androidx.compose.runtime.snapshots.SnapshotStateList as w_2

class AddMobileContinuation(
    private val onChange: AntennaListener,
    private val surface: Surface,
    private val modifier: androidx.compose.ui.Modifier,
    private val items: List<SystemLightsTitleItem>,
    private val extraItems: w_2<Boolean>,
    private val labels: Map<String, Any?>,
    private val button: FlagSetter,
    private val changed: Int,
) : Function2<androidx.compose.runtime.Composer?, Int, Unit> {

    override fun invoke(
        composer: androidx.compose.runtime.Composer?,
        unusedChanged: Int
    ) {
        composer.runComposable { LightsStatusList(onChange, surface, modifier, items, extraItems, labels, button) }
    }

}
