package qrcode

import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.common.BitMatrix

/** Encodes text as a barcode bit matrix of the given size, with ZXing's writers. */
object QrEncoder {
    @JvmStatic
    fun encode(contents: String, format: BarcodeFormat, width: Int, height: Int): BitMatrix =
        MultiFormatWriter().encode(contents, format, width, height)
}
