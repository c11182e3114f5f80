package com.cybemex.dione

import androidx.camera.core.ImageProxy
import app.barcode.BarcodeOutline
import camera.CameraSession
import com.cybemex.dione.common.Helper

class QrCodeAnalyzerLambda(
    private val qrCodeFuture: com.google.common.util.concurrent.a_2<*>,
    private val analyzer: (BarcodeOutline, ImageProxy, Any) -> Unit,
    private val config: Any
) : (BarcodeOutline, ImageProxy) -> Unit {

    /**
     * Camera use is unbound before each analysis.
     */
    override fun invoke(qrCode: BarcodeOutline, imageProxy: ImageProxy) {
        try {
            val cameraSession = qrCodeFuture.get() as CameraSession
            cameraSession.unbindAll()
        } catch (e: Exception) {
            Helper.L.e(tag = "DIONE_BLE", throwable = e)
        }
        analyzer(qrCode, imageProxy, config)
    }
}
