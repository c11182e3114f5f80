/*
 * CameraX analyzer that runs camera frames through an ML Kit barcode scanner limited to QR codes.
 * analyze wraps the frame's media image with its rotation and starts a scan. Success and failure
 * listeners run on the main-thread executor: success hands the barcode list to
 * FilterFirstMatchLambda, built from this analyzer and the frame, and failure is ignored. A
 * completion listener closes the image and the proxy. lastAnalysisTime gates which frames are
 * scanned, and frames that are not scanned are closed at once.
 */
package com.cybemex.dione

import android.graphics.Matrix
import android.util.Size
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.android.gms.tasks.Task
import com.cybemex.dione.common.Helper
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.TaskExecutors
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import java.util.concurrent.TimeUnit

class FrameAnalyzer(onAnalyze: QrCodeAnalyzerLambda) : ImageAnalysis.Analyzer {
    /**
     * Wall-clock time in milliseconds of the last frame that passed the gate. It is written after
     * a scan starts, and also when a frame without an image is closed.
     */
    @JvmField
    var lastAnalysisTime = 0L

    @JvmField
    val onAnalyze: Function2<*, *, *> = onAnalyze

    // 256 is the QR code format.
    private val options = BarcodeScannerOptions.Builder().setBarcodeFormats(Barcode.FORMAT_QR_CODE).build()
    private val scanner = BarcodeScanning.getClient(options)

    companion object {
        @JvmStatic
        fun ignoreFailure(it: Exception) = Unit

        @JvmStatic
        fun acceptResult(callback: Function1<Any?, *>, o: Any?) {
            callback(o)
        }

        @JvmStatic
        @androidx.annotation.OptIn(ExperimentalGetImage::class)
        fun closeImageAfterTask(imageProxy: ImageProxy, it: Task<*>) {
            imageProxy.image?.close()
            imageProxy.close()
        }
    }

    override fun getDefaultTargetResolution(): Size? = null
    override fun getTargetCoordinateSystem(): Int = 0
    override fun updateTransform(matrix: Matrix?) = Unit

    @androidx.annotation.OptIn(ExperimentalGetImage::class)
    override fun analyze(imageProxy: ImageProxy) {
        try {
            val currentTime = System.currentTimeMillis()
            // The interval here is zero milliseconds, so a frame passes whenever the clock reads
            // no earlier than lastAnalysisTime.
            if (currentTime - lastAnalysisTime >= TimeUnit.SECONDS.toMillis(0L)) {
                val mediaImage = imageProxy.image
                if (mediaImage != null) {
                    val image = InputImage.fromMediaImage(mediaImage, imageProxy.imageInfo.rotationDegrees)
                    val task = scanner.process(image)
                    @Suppress("UNCHECKED_CAST")
                    val onSuccess = OnSuccessListener<List<Barcode>> {
                        acceptResult(FilterFirstMatchLambda(this, imageProxy) as Function1<Any?, *>, it)
                    }
                    val executor = TaskExecutors.MAIN_THREAD
                    task.addOnSuccessListener(executor, onSuccess)
                    task.addOnFailureListener(executor) { ignoreFailure(it) }
                    task.addOnCompleteListener { closeImageAfterTask(imageProxy, it) }
                } else {
                    imageProxy.close()
                }
                lastAnalysisTime = currentTime
            } else {
                imageProxy.close()
            }
        } catch (e: Exception) {
            Helper.L.e(tag = "DIONE_BLE", throwable = e)
        }
    }
}
