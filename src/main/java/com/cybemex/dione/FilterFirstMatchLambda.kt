package com.cybemex.dione

import androidx.camera.core.ImageProxy
import com.google.android.gms.internal.mlkit_vision_barcode.zzu
import com.google.android.gms.internal.mlkit_vision_barcode.zzvj
import com.google.mlkit.vision.barcode.common.Barcode as a_2
import xg.i_2

internal class FilterFirstMatchLambda(
    private val mapper: FrameAnalyzer,
    private val action: ImageProxy
) : Function1<List<a_2>, Unit> {
    override fun invoke(gemWrappers: List<a_2>) {
        val dionesBarcodes = ArrayList<a_2>()
        for (wrapper in gemWrappers) {
            val dioneBarcode = wrapper.a as i_2
            // Field a selects which of two backing types the barcode holds, and each stores its
            // format in a different field.
            val format = when (dioneBarcode.a) {
                0 -> (dioneBarcode.b as zzvj).f
                else -> (dioneBarcode.b as zzu).d
            }
            if (format == 9) {
                dionesBarcodes.add(wrapper)
            }
        }
        // Only the first barcode with format 9 goes to onAnalyze; with no match nothing is passed
        // on.
        if (dionesBarcodes.isNotEmpty()) {
            val matchedBarcode = dionesBarcodes.first()
            mapper.onAnalyze(matchedBarcode, action)
        }
    }
}
