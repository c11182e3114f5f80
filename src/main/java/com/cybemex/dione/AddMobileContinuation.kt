package com.cybemex.dione

import com.google.android.gms.internal.mlkit_vision_barcode.q9_2
import com.cybemex.dione.vds.utils.Surface
import androidx.compose.runtime.snapshots.SnapshotStateList as w_2

class AddMobileContinuation(
    private val onChange: LightsChangeHandler,
    private val surface: Surface,
    private val modifier: androidx.compose.ui.Modifier,
    private val items: List<Any?>,
    private val extraItems: w_2<Any?>,
    private val labels: Map<Any?, Any?>,
    private val button: Function2<Any?, Any?, Any?>,
    private val changed: Int,
) : Function2<androidx.compose.runtime.Composer?, Int, Unit> {

    override fun invoke(
        composer: androidx.compose.runtime.Composer?,
        unusedChanged: Int
    ) {
        val updatedChanged: Int = q9_2.a(this.changed or 1)
        PowerLightsScreen.LightsStatusList(
            onChange,
            surface,
            modifier,
            items,
            extraItems,
            labels,
            button,
            composer,
            updatedChanged
        )
    }

}
