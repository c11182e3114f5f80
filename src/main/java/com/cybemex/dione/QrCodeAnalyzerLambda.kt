/*
 * Handles a scanned barcode by first unbinding every camera use case, then passing the barcode,
 * the image and the config to the analyzer.
 */
package com.cybemex.dione

import androidx.camera.core.ImageProxy
import androidx.camera.lifecycle.ProcessCameraProvider as CameraSession
import com.google.mlkit.vision.barcode.common.Barcode as BarcodeOutline
import com.cybemex.dione.common.Helper

class QrCodeAnalyzerLambda(
    private val qrCodeFuture: com.google.common.util.concurrent.ListenableFuture<*>,
    private val analyzer: (BarcodeOutline, ImageProxy, Any) -> Unit,
    private val config: Any
) : (BarcodeOutline, ImageProxy) -> Unit {

    override fun invoke(qrCode: BarcodeOutline, imageProxy: ImageProxy) {
        // get() blocks until the provider future is done, and any failure there, including a
        // failed cast, is logged under DIONE_BLE.
        try {
            val cameraSession = qrCodeFuture.get() as CameraSession
            cameraSession.unbindAll()
        } catch (e: Exception) {
            Helper.L.e(tag = "DIONE_BLE", throwable = e)
        }
        // Runs whether or not the unbind worked, so a camera error never drops the barcode.
        analyzer(qrCode, imageProxy, config)
    }
}
