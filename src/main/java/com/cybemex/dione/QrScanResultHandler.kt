package com.cybemex.dione

import androidx.camera.core.ImageProxy
import androidx.compose.runtime.MutableState
import barcode.RawBarcode
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable
import com.google.android.gms.internal.mlkit_vision_barcode.zzu
import com.google.android.gms.internal.mlkit_vision_barcode.zzvj
import com.cybemex.dione.common.Helper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.text.substringAfterLast
import kotlin.text.substringBefore
import preview.PreviewedView
import app.barcode.BarcodeOutline

/**
 * Handles a scanned QR code. The latest code, frame and view go into the shared states. A
 * password-like ";P:" field becomes the status message.
 */
internal class QrScanResultHandler(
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
        var parsedString = ""
        // The states are updated before parsing, so they change even when the code has no readable
        // content.
        qrState.value = qr
        imageState.value = imgProxy
        viewState.value = previewedView
        // Fails with ClassCastException if the source is not a RawBarcode or the payload type does
        // not match the kind.
        val rawBarcode = qr.source as RawBarcode
        val payload: AbstractSafeParcelable = rawBarcode.payload
        // The payload's concrete type depends on the barcode kind
        val content: String? = when (rawBarcode.kind) {
            0 -> (payload as zzvj).c
            else -> (payload as zzu).b
        }

        // On null content nothing more happens: the status message is left unchanged and no
        // coroutine starts.
        content?.let {
            val data = it
            try {
                // Value of the last ";P:" field, up to the next ";"
                parsedString = data.substringAfterLast(";P:", "").substringBefore(";", "")
            } catch (e: Exception) {
                Helper.L.e(tag = "DIONE_BLE", e = e)
            }
            // The message is set before the coroutine is launched on the main dispatcher.
            viewModel.statusMessage.value = parsedString
            GlobalScope.launch(Dispatchers.Main, block = QrScanResultCoroutine(viewModel))
        }
    }
}
