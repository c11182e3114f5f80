/*
 * Handles each scanned code in four steps. It stores the code, the camera frame and the preview
 * view in three Compose states. It then extracts one field from the code's raw text, writes that
 * field to the setup view model's statusMessage, and starts QrScanResultCoroutine on the main
 * dispatcher. The three states are written before any parsing, so they update even when the code
 * has no raw text; in that case the view model is left untouched.
 */
package com.cybemex.dione

import androidx.camera.core.ImageProxy
import androidx.compose.runtime.MutableState
import com.cybemex.dione.common.Helper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.text.substringAfterLast
import kotlin.text.substringBefore
import androidx.camera.view.PreviewView as PreviewedView
import com.google.mlkit.vision.barcode.common.Barcode as BarcodeOutline

class QrScanResultHandler(
    private val qrState: MutableState<BarcodeOutline?>,
    private val imageState: MutableState<ImageProxy?>,
    private val viewState: MutableState<PreviewedView?>,
    private val viewModel: SetupViewModel
) : Function3<BarcodeOutline, ImageProxy, PreviewedView, Unit> {

    override fun invoke(
        qr: BarcodeOutline,
        imgProxy: ImageProxy,
        previewedView: PreviewedView
    ) {
        // If the substring calls throw, this stays empty and statusMessage is set to the empty
        // string.
        var parsedString = ""
        qrState.value = qr
        imageState.value = imgProxy
        viewState.value = previewedView
        // The code's text as the scanner read it (null when it holds no readable text).
        val content: String? = qr.rawValue

        content?.let {
            val data = it
            // For example, A:1;P:abc;B:2 gives abc. A:1;P:abc gives an empty string, because no
            // ';' follows the field. Text without ;P: also gives an empty string.
            try {
                // Value of the last ";P:" field, up to the next ";"
                parsedString = data.substringAfterLast(";P:", "").substringBefore(";", "")
            } catch (e: Exception) {
                Helper.L.e(tag = "DIONE_BLE", throwable = e)
            }
            viewModel.statusMessage.value = parsedString
            // The coroutine is launched only after statusMessage holds the parsed field.
            // Dispatchers.Main runs the block on the main thread.
            GlobalScope.launch(Dispatchers.Main, block = QrScanResultCoroutine(viewModel))
        }
    }
}
