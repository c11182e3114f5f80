/*
 * Encodes a string as a square QR code with ZXing, paints it pixel by pixel into a bitmap, and
 * publishes it to the view model.
 */
package com.cybemex.dione

import android.graphics.Bitmap
import android.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import kotlinx.coroutines.CoroutineScope

@Suppress("UNCHECKED_CAST")
class QrCodeBitmapGenerator(
    private val qrCodeValue: String,
    private val size: Int,
    private val state: SetupViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // ZXing throws a WriterException if the value cannot be encoded, and then no bitmap is
        // published.
        val matrix =
            QRCodeWriter().encode(
                qrCodeValue,
                BarcodeFormat.QR_CODE,
                size,
                size,
            )
        val bitmap =
            Bitmap.createBitmap(
                size,
                size,
                Bitmap.Config.RGB_565,
            )
        // Each module is set one pixel at a time, so a size of 512 makes 262,144 setPixel calls.
        for (x in 0 until size) {
            for (y in 0 until size) {
                bitmap.setPixel(
                    x,
                    y,
                    if (matrix[x, y]) Color.BLACK else Color.WHITE,
                )
            }
        }
        // The bitmap is published only after every pixel is set, so readers never see a partly
        // painted code.
        state.qrCodeBitmap.value = bitmap.asImageBitmap()
    }
}
