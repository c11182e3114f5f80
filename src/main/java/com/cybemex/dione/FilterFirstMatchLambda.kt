package com.cybemex.dione

import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.barcode.common.Barcode as a_2

internal class FilterFirstMatchLambda(
    private val mapper: FrameAnalyzer,
    private val action: ImageProxy
) : Function1<List<a_2>, Unit> {
    override fun invoke(gemWrappers: List<a_2>) {
        val dionesBarcodes = ArrayList<a_2>()
        for (wrapper in gemWrappers) {
            // Only QR codes are kept.
            if (wrapper.format == a_2.FORMAT_QR_CODE) {
                dionesBarcodes.add(wrapper)
            }
        }
        // Only the first QR code goes to onAnalyze; with no match nothing is passed
        // on.
        if (dionesBarcodes.isNotEmpty()) {
            val matchedBarcode = dionesBarcodes.first()
            @Suppress("UNCHECKED_CAST")
            (mapper.onAnalyze as Function2<Any?, Any?, Any?>).invoke(matchedBarcode, action)
        }
    }
}
