package com.cybemex.dione

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.core.content.ContextCompat

/**
 * Draws the drawable [resId] (a vector drawable included) into a new ARGB bitmap of its intrinsic
 * size.
 */
fun Context.loadVectorToBitmap(resId: Int): Bitmap {
    val drawable = checkNotNull(ContextCompat.getDrawable(this, resId)) { "No drawable for resource $resId" }
    val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    drawable.setBounds(0, 0, canvas.width, canvas.height)
    drawable.draw(canvas)
    return bitmap
}
