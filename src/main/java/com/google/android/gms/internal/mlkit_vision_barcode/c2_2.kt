package com.google.android.gms.internal.mlkit_vision_barcode

import android.content.Context
import android.util.Base64
import java.io.File

/**
 * Documents handed over as Base64 text.
 */
object c2_2 {
    /** Writes the Base64 PDF to the app's cache as "[name].pdf" and gives that file. */
    @JvmStatic
    fun a(context: Context, base64Pdf: String, name: String): File {
        val file = File(context.cacheDir, "$name.pdf")
        file.writeBytes(Base64.decode(base64Pdf, Base64.DEFAULT))
        return file
    }
}
