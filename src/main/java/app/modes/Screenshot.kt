package app.modes

import android.graphics.Bitmap

/** A captured screen image. */
class Screenshot(val bitmap: Bitmap)
